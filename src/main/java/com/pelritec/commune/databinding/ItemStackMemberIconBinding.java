/*
 * Wraps the item_stack_member_icon layout, whose root is itself a ShapeableImageView. The binding
 * therefore has no child fields, and getRoot returns that image view directly.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStackMemberIconBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ItemStackMemberIconBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStackMemberIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStackMemberIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the image view. It is then added
    // to the parent by hand if asked.
    View root = inflater.inflate(R.layout.item_stack_member_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStackMemberIconBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise cast without error and produce a binding
    // holding null. This check makes a null root fail immediately.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStackMemberIconBinding((ShapeableImageView) rootView);
  }
}
