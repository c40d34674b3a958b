/*
 * Binds the layout item_channel_text, whose LinearLayout root holds only a top and a bottom
 * include, each wrapped in its own binding. inflate produces the tree and calls bind, which needs
 * only those two includes to be present.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ItemChannelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeItemChannelBottomBinding includeBottom;

  @NonNull
  public final IncludeItemChannelTopBinding includeTop;

  /**
   * Same object as the root.
   */
  @NonNull
  public final LinearLayout item;

  private ItemChannelTextBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeItemChannelBottomBinding includeBottom,
      @NonNull IncludeItemChannelTopBinding includeTop, @NonNull LinearLayout item) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is this layout's root; adding it to
    // parent, when requested, follows.
    View root = inflater.inflate(R.layout.item_channel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only two lookups run: if include_bottom is absent, the error names it and include_top is
    // never sought.
    missingId: {
      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      IncludeItemChannelBottomBinding binding_includeBottom = IncludeItemChannelBottomBinding.bind(includeBottom);

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      IncludeItemChannelTopBinding binding_includeTop = IncludeItemChannelTopBinding.bind(includeTop);

      // This layout has no image views, so the root cast is the last step before construction.
      LinearLayout item = (LinearLayout) rootView;

      return new ItemChannelTextBinding((LinearLayout) rootView, binding_includeBottom, binding_includeTop,
          item);
    }
    // Resolves the last id tried, include_bottom or include_top, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
