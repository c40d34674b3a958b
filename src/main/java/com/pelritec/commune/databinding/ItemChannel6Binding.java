/*
 * Holds typed references into the view tree of layout item_channel6: two include bindings for the
 * top and bottom parts and six ImageViews, all under a LinearLayout root. An instance is created
 * either through inflate, which then calls bind, or through bind alone on a tree that already
 * exists. bind checks that each required id is present before the private constructor runs. The
 * fields are final, so the references stay fixed for the life of the instance.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ItemChannel6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeItemChannelBottomBinding includeBottom;

  @NonNull
  public final IncludeItemChannelTopBinding includeTop;

  /**
   * Refers to the same LinearLayout as rootView; getRoot and item give one object.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  private ItemChannel6Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeItemChannelBottomBinding includeBottom,
      @NonNull IncludeItemChannelTopBinding includeTop, @NonNull LinearLayout item,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.includeTop = includeTop;
    this.item = item;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannel6Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannel6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps parent's layout params for the root
    // without letting the inflater attach it.
    View root = inflater.inflate(R.layout.item_channel6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannel6Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A labeled block in place of nested ifs: each null result jumps past the return, straight to
    // building the error from id.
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

      LinearLayout item = (LinearLayout) rootView;

      id = R.id.iv_1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // The order of the checks fixes which id the error names: with iv_3 and iv_6 both absent,
      // the message names iv_3, and iv_6 is never looked up.
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      // rootView is cast again for the root field and passed as the same object as item.
      return new ItemChannel6Binding((LinearLayout) rootView, binding_includeBottom, binding_includeTop,
          item, iv1, iv2, iv3, iv4, iv5, iv6);
    }
    // getResourceName resolves id to a package:type/entry name; this works because each assignment
    // above sets id to a real resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
