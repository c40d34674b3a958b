/*
 * Wraps the item_viewpager_image layout, whose single root view is a PhotoView. That same object
 * is exposed both as the iv field and through getRoot, and bind performs no child lookups.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemViewpagerImageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView iv;

  private ItemViewpagerImageBinding(@NonNull PhotoView rootView, @NonNull PhotoView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the PhotoView rather than the
    // parent. Attaching, when requested, follows explicitly.
    View root = inflater.inflate(R.layout.item_viewpager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerImageBinding bind(@NonNull View rootView) {
    // This guard is the only failure path for a null root. Without it, both casts below would
    // succeed on null and produce a binding whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // iv refers to the root itself, not a child found by id. The cast throws ClassCastException if
    // the layout's root is not a PhotoView.
    PhotoView iv = (PhotoView) rootView;

    return new ItemViewpagerImageBinding((PhotoView) rootView, iv);
  }
}
