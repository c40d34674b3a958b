/*
 * Binds the dialog_comment_input layout, exposing its root ConstraintLayout along with a text
 * input field and a text view as required final fields. The inflate overloads create the view tree
 * and call bind, which fetches both children by id and either builds the binding or throws naming
 * the first id not found.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommentInputBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final TextView tvPublish;

  private DialogCommentInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edInput,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens below solely when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups in order, if ed_input is absent the block exits before tv_publish is
    // searched, so id names ed_input.
    missingId: {
      id = R.id.ed_input;
      EditText edInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogCommentInputBinding((ConstraintLayout) rootView, edInput, tvPublish);
    }
    // Turns the remaining id into a resource name so the thrown message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
