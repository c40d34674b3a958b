/*
 * Binds the state_empty_message layout to typed fields for its LinearLayout root, an ImageView and
 * a TextView. inflate creates the view tree and delegates to bind. bind finds each child by id in
 * order and throws a NullPointerException naming the first id it cannot locate.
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

public final class StateEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvEmptyText;

  private StateEmptyMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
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
  public static StateEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root instead of the parent. The
    // explicit addView below covers the attach case and needs a non-null parent.
    View root = inflater.inflate(R.layout.state_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateEmptyMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go imageView3 first, then tv_emptyText, with id set just before each one. A break
    // therefore always leaves id equal to the first view that could not be found.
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

      // Only reached with both children present. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new StateEmptyMessageBinding((LinearLayout) rootView, imageView3, tvEmptyText);
    }
    // Maps the numeric id to its full resource name so that the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
