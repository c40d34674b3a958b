/*
 * Gives typed access to the views of the item_follow_head layout. inflate builds the layout and
 * hands its root to bind, which casts the root to ConstraintLayout and finds an avatar image and
 * two text views beneath it. The binding holds the root twice, as the private root and as item,
 * plus the three children.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFollowHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  private ItemFollowHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because attaching is done by addView on it.
   * The parent is still given to the inflater, with attach false, for layout params.
   */
  @NonNull
  public static ItemFollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, whatever its children.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Lookups go in this order. If both tv_name and tv_update are absent, only tv_name is
      // reported, because the break at the first failure ends the search.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ItemFollowHeadBinding((ConstraintLayout) rootView, item, ivAvatar, tvName,
          tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
