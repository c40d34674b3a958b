/*
 * Binds the item_article_comment_head layout, a FrameLayout holding a TextSwitchView and a
 * comment-count text. inflate builds the view and optionally adds it to a parent before calling
 * bind. bind resolves both children or throws, naming the first absent id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.TextSwitchView;

public final class ItemArticleCommentHeadBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Typed as TextSwitchView, so the view with id text_switch must be of that class or the cast
     * in bind throws ClassCastException.
     */
    public final TextSwitchView textSwitch;

    public final TextView tvCommentCount;

    private ItemArticleCommentHeadBinding(FrameLayout rootView, TextSwitchView textSwitch,
            TextView tvCommentCount) {
        this.rootView = rootView;
        this.textSwitch = textSwitch;
        this.tvCommentCount = tvCommentCount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach.
     */
    public static ItemArticleCommentHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleCommentHeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_comment_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleCommentHeadBinding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        // text_switch is checked before tv_comment_count, so if both are missing only text_switch
        // is reported.
        missingId: {
            id = R.id.text_switch;
            TextSwitchView textSwitch = (TextSwitchView) ViewBindings.findChildViewById(rootView, id);
            if (textSwitch == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after both lookups succeed, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view error.
            return new ItemArticleCommentHeadBinding((FrameLayout) rootView, textSwitch,
                    tvCommentCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
