/*
 * Binds the item_channel1 layout, a LinearLayout row with one image plus two included sections
 * whose children are held in nested bindings. bind finds each include by id and immediately calls
 * that include's own bind on it, so includeTop and includeBottom expose the inner views. The order
 * checked is include_bottom, include_top, then iv_1. A missing include or image throws here naming
 * its id, while a missing view inside the top include is reported by
 * IncludeItemChannelTopBinding.bind with that inner id.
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

public final class ItemChannel1Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final IncludeItemChannelBottomBinding includeBottom;

    public final IncludeItemChannelTopBinding includeTop;

    /**
     * Same object as rootView, taken from the root rather than looked up.
     */
    public final LinearLayout item;

    public final ImageView iv1;

    private ItemChannel1Binding(LinearLayout rootView,
            IncludeItemChannelBottomBinding includeBottom,
            IncludeItemChannelTopBinding includeTop, LinearLayout item, ImageView iv1) {
        this.rootView = rootView;
        this.includeBottom = includeBottom;
        this.includeTop = includeTop;
        this.item = item;
        this.iv1 = iv1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChannel1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChannel1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_channel1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChannel1Binding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.include_bottom;
            View includeBottom = ViewBindings.findChildViewById(rootView, id);
            if (includeBottom == null) {
                break missingId;
            }
            // The nested bind runs before include_top is even searched, so any exception it throws
            // comes ahead of the checks for later views.
            IncludeItemChannelBottomBinding binding_includeBottom = IncludeItemChannelBottomBinding.bind(includeBottom);

            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            IncludeItemChannelTopBinding binding_includeTop = IncludeItemChannelTopBinding.bind(includeTop);

            LinearLayout item = (LinearLayout) rootView;
            LinearLayout item1 = item;
            id = R.id.iv_1;
            ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            // The root was already cast when item was assigned, so this cast cannot fail in a new
            // way.
            return new ItemChannel1Binding((LinearLayout) rootView, binding_includeBottom,
                    binding_includeTop, item1, iv1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
