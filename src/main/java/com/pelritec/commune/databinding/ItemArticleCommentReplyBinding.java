/*
 * Binds one reply row of the item_article_comment_reply layout: an avatar plus name, reply-name,
 * content, push time and thumbs-up count texts. inflate creates the row and optionally attaches it
 * before calling bind. bind casts the root, searches the six children in a fixed order, and throws
 * NullPointerException naming the first id not found. The root ConstraintLayout is exposed both as
 * getRoot and as itemChildComment.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArticleCommentReplyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same reference as rootView. bind takes it from the root rather than by id lookup, so it can
     * never be reported missing.
     */
    public final ConstraintLayout itemChildComment;

    public final ShapeableImageView shapeableImageView;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvPushTime;

    public final TextView tvReplyName;

    public final TextView tvThumbsUpCount;

    private ItemArticleCommentReplyBinding(ConstraintLayout rootView,
            ConstraintLayout itemChildComment, ShapeableImageView shapeableImageView,
            TextView tvContent, TextView tvName, TextView tvPushTime, TextView tvReplyName,
            TextView tvThumbsUpCount) {
        this.rootView = rootView;
        this.itemChildComment = itemChildComment;
        this.shapeableImageView = shapeableImageView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPushTime = tvPushTime;
        this.tvReplyName = tvReplyName;
        this.tvThumbsUpCount = tvThumbsUpCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemArticleCommentReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. Attaching happens only in the branch below, and that
        // branch needs a non-null parent.
        View root = inflater.inflate(R.layout.item_article_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleCommentReplyBinding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException before
            // any child is searched.
            ConstraintLayout itemChildComment = (ConstraintLayout) rootView;
            ConstraintLayout itemChildComment1 = itemChildComment;
            // The id variable is overwritten before each lookup, and this ordering is what makes
            // the thrown message name the exact child that failed.
            id = R.id.shapeableImageView;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_push_time;
            TextView tvPushTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPushTime == null) {
                break missingId;
            }

            id = R.id.tv_reply_name;
            TextView tvReplyName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReplyName == null) {
                break missingId;
            }

            id = R.id.tv_thumbs_up_count;
            TextView tvThumbsUpCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThumbsUpCount == null) {
                break missingId;
            }

            return new ItemArticleCommentReplyBinding((ConstraintLayout) rootView, itemChildComment1,
                    shapeableImageView, tvContent, tvName, tvPushTime, tvReplyName, tvThumbsUpCount);
        }
        // For example, a layout lacking tv_reply_name but having every view before it yields a
        // message ending in id/tv_reply_name, and tv_thumbs_up_count is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
