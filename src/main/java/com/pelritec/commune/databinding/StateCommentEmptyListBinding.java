/*
 * Binds the state_comment_empty_list layout, a LinearLayout root holding an ImageView and a
 * TextView, to typed fields. The inflate overloads create the tree and pass it to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class StateCommentEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvEmptyText;

  private StateCommentEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView tvEmptyText) {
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
  public static StateCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateCommentEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflated root comes back rather than the parent. The optional
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.state_comment_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateCommentEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // imageView3 is searched first and tv_emptyText second, and id is set before each search. So
    // if both are missing, the error names imageView3. Android resource ids are shared by name
    // across the package, so these same ids resolve in the other state layouts too.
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

      // Reached only when both children were found. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new StateCommentEmptyListBinding((LinearLayout) rootView, imageView3, tvEmptyText);
    }
    // Resolving the id to its resource name makes the exception text point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
