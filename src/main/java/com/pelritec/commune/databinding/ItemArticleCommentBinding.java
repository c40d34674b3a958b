/*
 * Binds one comment row of the item_article_comment layout: an avatar image, a nested
 * RecyclerView, and texts for comment index, name, content, push time, thumbs-up count, user label
 * and show-more. inflate creates the row, optionally adds it to a parent, and hands it to bind.
 * bind looks up the children in a fixed order and builds the binding; it can also wrap a row that
 * already exists. The root is exposed twice, once as getRoot and once as itemComment.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArticleCommentBinding implements ViewBinding {
    /**
     * Same object as itemComment; both come from casting the view passed to bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Not found by id. bind takes it from the root view, so it can never cause a missing-view
     * error.
     */
    public final ConstraintLayout itemComment;

    /**
     * Looked up first among the children, so a layout lacking rv reports rv even if other views
     * are also missing.
     */
    public final RecyclerView rv;

    public final ShapeableImageView shapeableImageView;

    public final TextView tvCommentIndex;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvPushTime;

    public final TextView tvShowMore;

    public final TextView tvThumbsUpCount;

    public final TextView tvUserLabel;

    private ItemArticleCommentBinding(ConstraintLayout rootView, ConstraintLayout itemComment,
            RecyclerView rv, ShapeableImageView shapeableImageView, TextView tvCommentIndex,
            TextView tvContent, TextView tvName, TextView tvPushTime, TextView tvShowMore,
            TextView tvThumbsUpCount, TextView tvUserLabel) {
        this.rootView = rootView;
        this.itemComment = itemComment;
        this.rv = rv;
        this.shapeableImageView = shapeableImageView;
        this.tvCommentIndex = tvCommentIndex;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPushTime = tvPushTime;
        this.tvShowMore = tvShowMore;
        this.tvThumbsUpCount = tvThumbsUpCount;
        this.tvUserLabel = tvUserLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, leaving the caller to place getRoot() in a container.
     */
    public static ItemArticleCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent and false lets layout params match that parent while attaching
        // only on request. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_article_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleCommentBinding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once instead of a missing-view error.
            ConstraintLayout itemComment = (ConstraintLayout) rootView;
            // Copy of the same root reference, passed to the constructor as itemComment.
            ConstraintLayout itemComment1 = itemComment;
            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.shapeableImageView;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView == null) {
                break missingId;
            }

            id = R.id.tv_comment_index;
            TextView tvCommentIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentIndex == null) {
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

            id = R.id.tv_show_more;
            TextView tvShowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tv_thumbs_up_count;
            TextView tvThumbsUpCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThumbsUpCount == null) {
                break missingId;
            }

            id = R.id.tv_user_label;
            TextView tvUserLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserLabel == null) {
                break missingId;
            }

            return new ItemArticleCommentBinding((ConstraintLayout) rootView, itemComment1, rv,
                    shapeableImageView, tvCommentIndex, tvContent, tvName, tvPushTime, tvShowMore,
                    tvThumbsUpCount, tvUserLabel);
        }
        // Reached only through a break, when id holds the first missing child. For example, if
        // tv_name is absent the message ends in id/tv_name, and tv_push_time onward are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
