/*
 * Binds the channel-content layout, a ConstraintLayout holding a title bar and a fragment host, to
 * typed fields. inflate builds the tree from R.layout.activity_channel_content and passes it to
 * bind. bind finds each child once, in field order, and stops with an exception naming the first
 * id it cannot find. Only bind reaches the private constructor, so each field of a returned
 * instance is non-null.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityChannelContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class places no fragment in the container. Any fragment comes from the layout or from
   * caller code using a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivTitleIcon;

  @NonNull
  public final Guideline lineTitleBar;

  @NonNull
  public final TextView tvPageTitle;

  private ActivityChannelContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivTitleIcon, @NonNull Guideline lineTitleBar,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivTitleIcon = ivTitleIcon;
    this.lineTitleBar = lineTitleBar;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root keeps no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_channel_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The first null lookup jumps past the constructor call to the error path, with id set to that
    // view's id.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ShapeableImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.line_title_bar;
      Guideline lineTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (lineTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which assumes the layout's top element has that type.
      return new ActivityChannelContentBinding((ConstraintLayout) rootView, fragmentContainerView,
          ivBack, ivTitleIcon, lineTitleBar, tvPageTitle);
    }
    // Example: if fragmentContainerView and iv_back are found but iv_title_icon is not, the
    // message ends with the resource name for iv_title_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
