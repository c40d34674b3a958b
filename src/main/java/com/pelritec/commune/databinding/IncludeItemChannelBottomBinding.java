/*
 * Wraps the root view of include_item_channel_bottom. With no child lookups, bind only checks the
 * root for null and cannot fail on a missing id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

/**
 * Holds R.layout.include_item_channel_bottom, a plain View with no child ids.
 */
public final class IncludeItemChannelBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeItemChannelBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemChannelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemChannelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation. The view is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_item_channel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemChannelBottomBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeItemChannelBottomBinding((View) rootView);
  }
}
