/*
 * Binds the include_left_title_with_complete layout, exposing a guideline, a back icon and the
 * title and complete texts. Unlike the other bindings here, its inflate merges the layout straight
 * into a required parent and then binds the parent itself. The root is therefore that parent, and
 * there is neither an attach flag nor a parent-less overload.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

import java.util.Objects;

public final class IncludeLeftTitleWithCompleteBinding implements ViewBinding {
    /**
     * Kept as a plain View because bind does no cast. After inflate it is the parent that was
     * passed in.
     */
    private final View rootView;

    public final Guideline actionbarLine;

    public final ImageView ivBack;

    public final TextView tvComplete;

    public final TextView tvTitle;

    private IncludeLeftTitleWithCompleteBinding(View rootView, Guideline actionbarLine,
            ImageView ivBack, TextView tvComplete, TextView tvTitle) {
        this.rootView = rootView;
        this.actionbarLine = actionbarLine;
        this.ivBack = ivBack;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeLeftTitleWithCompleteBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation, because inflate
        // below adds the views to it and bind then searches it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so bind(parent) finds
        // them among its children.
        inflater.inflate(R.layout.include_left_title_with_complete, parent);
        return bind(parent);
    }

    public static IncludeLeftTitleWithCompleteBinding bind(View rootView) {
        // Looks up each child view; the id of the first missing one is reported.
        int id;
        // Lookups run in the order actionbar_line, iv_back, tv_complete, tv_title. id holds the
        // one being checked, so the exception names the first one absent.
        missingId: {
            id = R.id.actionbar_line;
            Guideline actionbarLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (actionbarLine == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeLeftTitleWithCompleteBinding(rootView, actionbarLine, ivBack,
                    tvComplete, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
