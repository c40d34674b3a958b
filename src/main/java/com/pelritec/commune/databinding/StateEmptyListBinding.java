/*
 * Binds the state_empty_list layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields. Each inflate overload builds the tree and calls bind. bind looks up both children
 * by id and reports the first absent one in a NullPointerException.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class StateEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvEmptyText;

  private StateEmptyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so this call returns the new root. Attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.state_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id records the id being looked for, so a break leaves it pointing at the
    // view that was not found. For example, if imageView3 is present but tv_emptyText is not,
    // tv_emptyText is reported.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_emptyText;
      TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. If the layout's root is not a LinearLayout, the cast
      // throws ClassCastException.
      return new StateEmptyListBinding((LinearLayout) rootView, imageView3, tvEmptyText);
    }
    // The id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
