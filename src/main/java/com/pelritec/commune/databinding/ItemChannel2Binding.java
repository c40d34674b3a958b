/*
 * Binds the item_channel2 layout, which has the same shape as item_channel1 with a second image.
 * bind resolves include_bottom and include_top in that order, wrapping each in its own binding
 * through that class's bind. It then takes the root as item and looks up iv_1 and iv_2. A missing
 * include or image throws NullPointerException naming its id, while a failure inside
 * IncludeItemChannelTopBinding.bind names that inner child instead.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ItemChannel2Binding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Built from the include_bottom view by IncludeItemChannelBottomBinding.bind, not by a lookup
     * inside this class.
     */
    public final IncludeItemChannelBottomBinding includeBottom;

    public final IncludeItemChannelTopBinding includeTop;

    /**
     * Same reference as rootView and as the result of getRoot.
     */
    public final LinearLayout item;

    public final ImageView iv1;

    public final ImageView iv2;

    private ItemChannel2Binding(LinearLayout rootView,
            IncludeItemChannelBottomBinding includeBottom,
            IncludeItemChannelTopBinding includeTop, LinearLayout item, ImageView iv1,
            ImageView iv2) {
        this.rootView = rootView;
        this.includeBottom = includeBottom;
        this.includeTop = includeTop;
        this.item = item;
        this.iv1 = iv1;
        this.iv2 = iv2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChannel2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChannel2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so layout params fit that parent. addView
        // below attaches only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_channel2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChannel2Binding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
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

            // This cast runs after both includes are bound, so with a non-LinearLayout root the
            // includes are still bound first and ClassCastException follows.
            LinearLayout item = (LinearLayout) rootView;
            LinearLayout item1 = item;
            id = R.id.iv_1;
            ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            // For example, a layout with iv_1 but no iv_2 reaches the break here, and the message
            // ends in id/iv_2.
            id = R.id.iv_2;
            ImageView iv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            return new ItemChannel2Binding((LinearLayout) rootView, binding_includeBottom,
                    binding_includeTop, item1, iv1, iv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
