/*
 * Holds direct references to the seven child views of the include_item_channel_top layout, a
 * ConstraintLayout whose avatar, collect and delete icons and nickname, content, push time and
 * user label texts are public final fields. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view to bind. Both paths end in bind, which resolves
 * every child once so later code reads fields instead of repeating id lookups. The item channel
 * bindings below call the same bind on their include_top child.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeItemChannelTopBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout only
     * after all children are found, so a root of another type throws ClassCastException at that
     * point.
     */
    private final ConstraintLayout rootView;

    public final ShapeableImageView ivAvatar;

    public final ImageView ivCollect;

    public final ImageView ivDelete;

    public final TextView tvContent;

    public final TextView tvNickName;

    public final TextView tvPushTime;

    public final TextView tvUserLabel;

    private IncludeItemChannelTopBinding(ConstraintLayout rootView, ShapeableImageView ivAvatar,
            ImageView ivCollect, ImageView ivDelete, TextView tvContent, TextView tvNickName,
            TextView tvPushTime, TextView tvUserLabel) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCollect = ivCollect;
        this.ivDelete = ivDelete;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvPushTime = tvPushTime;
        this.tvUserLabel = tvUserLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and nothing is
     * attached.
     */
    public static IncludeItemChannelTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeItemChannelTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // that parent type, and addView below does the attaching. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.include_item_channel_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeItemChannelTopBinding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id naming the first
        // child that was not found, and later children are not searched.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_push_time;
            TextView tvPushTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPushTime == null) {
                break missingId;
            }

            id = R.id.tv_user_label;
            TextView tvUserLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserLabel == null) {
                break missingId;
            }

            return new IncludeItemChannelTopBinding((ConstraintLayout) rootView, ivAvatar, ivCollect,
                    ivDelete, tvContent, tvNickName, tvPushTime, tvUserLabel);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // For example, a missing tv_content yields a message ending in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
