/*
 * Binds the item_ritch_image layout, a ConstraintLayout root holding two ImageViews, to typed
 * fields. Either inflate overload creates the tree and passes it to bind. bind finds both image
 * views by id under the root. If either is absent, it throws a NullPointerException naming that
 * id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ItemRitchImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editCloseImage;

  @NonNull
  public final ImageView editImageView;

  private ItemRitchImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editCloseImage, @NonNull ImageView editImageView) {
    this.rootView = rootView;
    this.editCloseImage = editCloseImage;
    this.editImageView = editImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root, which bind needs.
    // Attaching is done separately below and only when requested.
    View root = inflater.inflate(R.layout.item_ritch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitchImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports the right one. edit_close_image is
    // checked before edit_imageView, so if both are missing only edit_close_image is named.
    missingId: {
      id = R.id.edit_close_image;
      ImageView editCloseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editCloseImage == null) {
        break missingId;
      }

      id = R.id.edit_imageView;
      ImageView editImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. Any other type
      // throws ClassCastException here, after both lookups have already succeeded.
      return new ItemRitchImageBinding((ConstraintLayout) rootView, editCloseImage, editImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
