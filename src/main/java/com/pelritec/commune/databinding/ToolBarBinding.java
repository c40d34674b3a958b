/*
 * Wraps the tool_bar layout by finding its back image and page title views once so callers can use
 * them as fields. inflate builds the view tree and passes it to bind, which either returns a
 * complete binding or throws, naming the first child it could not find.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class ToolBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivBack;

    public final TextView tvPageTitle;

    private ToolBarBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvPageTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvPageTitle = tvPageTitle;
    }

    public static ToolBarBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block gives both lookups one shared failure path. id still holds the lookup
        // that returned null, for example tv_page_title when only the back image was found.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBack != null) {
                id = R.id.tv_page_title;
                TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPageTitle != null) {
                    // The cast assumes the bound view is the layout's ConstraintLayout root.
                    return new ToolBarBinding((ConstraintLayout) view, ivBack, tvPageTitle);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.tool_bar, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
