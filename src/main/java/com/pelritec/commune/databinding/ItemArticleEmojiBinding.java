/*
 * Binds the item_article_emoji layout, a LinearLayout with three texts for cry, doubt and love.
 * inflate builds the layout and optionally attaches it, then calls bind. bind finds the three
 * texts in that order and either returns the binding or throws, naming the first absent id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ItemArticleEmojiBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvCry;

    public final TextView tvDoubt;

    public final TextView tvLove;

    private ItemArticleEmojiBinding(LinearLayout rootView, TextView tvCry, TextView tvDoubt,
            TextView tvLove) {
        this.rootView = rootView;
        this.tvCry = tvCry;
        this.tvDoubt = tvDoubt;
        this.tvLove = tvLove;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so nothing is attached and no parent layout params are
     * created.
     */
    public static ItemArticleEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_emoji, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleEmojiBinding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.tv_cry;
            TextView tvCry = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCry == null) {
                break missingId;
            }

            id = R.id.tv_doubt;
            TextView tvDoubt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDoubt == null) {
                break missingId;
            }

            id = R.id.tv_love;
            TextView tvLove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLove == null) {
                break missingId;
            }

            // The LinearLayout cast is done last, after all three lookups have succeeded.
            return new ItemArticleEmojiBinding((LinearLayout) rootView, tvCry, tvDoubt, tvLove);
        }
        // getResourceName converts the numeric id to its resource name, so the message ends in,
        // for example, id/tv_doubt rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
