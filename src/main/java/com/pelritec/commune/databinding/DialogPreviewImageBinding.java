/*
 * Gives typed access to the dialog_preview_image layout: a Guideline, an ImageView, two TextViews
 * and a ViewPager2 under a ConstraintLayout root. The inflate overloads build the tree and
 * delegate to bind. bind requires every one of those children and throws naming the first one
 * absent.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPreviewImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a View under the root, so bind requires it to be present like the other
   * children.
   */
  public final Guideline guideline;

  public final ImageView ivMenu;

  public final TextView tvBack;

  public final TextView tvTitle;

  public final ViewPager2 viewPage;

  private DialogPreviewImageBinding(ConstraintLayout rootView,
      Guideline guideline, ImageView ivMenu, TextView tvBack,
      TextView tvTitle, ViewPager2 viewPage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivMenu = ivMenu;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPreviewImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPreviewImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the later addView does so only under attachToParent, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPreviewImageBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it holding the ID that was not found;
      // later children are not looked up.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ViewPager2 is checked last, so a layout missing both guideline and view_page reports only
      // guideline.
      id = R.id.view_page;
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new DialogPreviewImageBinding((ConstraintLayout) rootView, guideline, ivMenu, tvBack,
          tvTitle, viewPage);
    }
    // The resource name, of the form package:id/entry, makes the NullPointerException point at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
