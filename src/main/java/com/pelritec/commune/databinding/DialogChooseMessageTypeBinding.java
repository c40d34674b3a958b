/*
 * Binds the dialog_choose_message_type layout, giving its root ConstraintLayout plus a button, a
 * RecyclerView and a text view as final typed fields. inflate produces the view tree and defers to
 * bind, which looks up the three children by id in order and throws on the first absent one. After
 * construction the fields never change, so callers can hold the binding for as long as the view
 * lives and attach adapters or listeners through these references.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogChooseMessageTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  private DialogChooseMessageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJoin, @NonNull RecyclerView rv, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.rv = rv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false supplies layout parameters without attaching; the
    // if below attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_choose_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMessageTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break out of this block carries the missing view's id;
    // with rv absent, textView is never searched and rv is reported.
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only after btn_join, rv and textView were all found; a non-ConstraintLayout root
      // throws ClassCastException.
      return new DialogChooseMessageTypeBinding((ConstraintLayout) rootView, btnJoin, rv, textView);
    }
    // Resource name of the first missing id, used to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
