/*
 * Wraps the views of the activity_channel_post_list layout so callers get typed references instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind, or a
 * caller passes an already inflated tree straight to bind. bind looks up all seventeen child IDs
 * in a fixed order. It builds the object only when every one is found and throws otherwise. Every
 * field is final, so a binding holds the same view objects for its whole life, and getRoot returns
 * the root it was built from.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.TextSwitchView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityChannelPostListBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnJoin;

  public final ImageView floatBtn;

  public final FragmentContainerView fragmentContainerView;

  /**
   * A ConstraintLayout Group. Visibility set on it is applied to every view it references, so that
   * set of views is shown or hidden together.
   */
  public final Group groupTopping;

  public final ImageView ivArrow;

  public final ImageView ivBack;

  public final ShapeableImageView ivTitleIcon;

  public final ImageView ivTitleUser;

  public final ShapeableImageView ivToppingIcon;

  public final View joinBg;

  /**
   * Also a Group, so setting its visibility toggles all of its referenced views at once rather
   * than each view field one by one.
   */
  public final Group joinGroup;

  /**
   * A Guideline is a positioning helper that is not drawn. Other views in the layout can be
   * constrained against it, and moving it moves them.
   */
  public final Guideline lineTitleBar;

  public final TextSwitchView textSwitch;

  public final TextView tvFlag;

  public final TextView tvJoinExplain;

  public final TextView tvPageTitle;

  public final TextView tvToppingTitle;

  private ActivityChannelPostListBinding(ConstraintLayout rootView, Button btnJoin,
      ImageView floatBtn, FragmentContainerView fragmentContainerView,
      Group groupTopping, ImageView ivArrow, ImageView ivBack,
      ShapeableImageView ivTitleIcon, ImageView ivTitleUser,
      ShapeableImageView ivToppingIcon, View joinBg, Group joinGroup,
      Guideline lineTitleBar, TextSwitchView textSwitch, TextView tvFlag,
      TextView tvJoinExplain, TextView tvPageTitle,
      TextView tvToppingTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.floatBtn = floatBtn;
    this.fragmentContainerView = fragmentContainerView;
    this.groupTopping = groupTopping;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivTitleIcon = ivTitleIcon;
    this.ivTitleUser = ivTitleUser;
    this.ivToppingIcon = ivToppingIcon;
    this.joinBg = joinBg;
    this.joinGroup = joinGroup;
    this.lineTitleBar = lineTitleBar;
    this.textSwitch = textSwitch;
    this.tvFlag = tvFlag;
    this.tvJoinExplain = tvJoinExplain;
    this.tvPageTitle = tvPageTitle;
    this.tvToppingTitle = tvToppingTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from a container and is not
   * attached anywhere. The caller must place it in a hierarchy.
   */
  public static ActivityChannelPostListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChannelPostListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // LayoutParams. Attaching happens in the explicit addView below, and attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent ID, so only one missing view is
   * ever reported. If tvFlag were absent, the first thirteen lookups succeed, id holds R.id.tvFlag
   * at the break, and the message names that entry.
   */
  public static ActivityChannelPostListBinding bind(View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnJoin;
      Button btnJoin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.floatBtn;
      ImageView floatBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.groupTopping;
      Group groupTopping = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTopping == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ShapeableImageView ivTitleIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleUser;
      ImageView ivTitleUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleUser == null) {
        break missingId;
      }

      id = R.id.ivToppingIcon;
      ShapeableImageView ivToppingIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToppingIcon == null) {
        break missingId;
      }

      id = R.id.joinBg;
      // Looked up as a plain View with no cast, so any view class under this ID is accepted.
      View joinBg = ViewBindings.findChildViewById(rootView, id);
      if (joinBg == null) {
        break missingId;
      }

      id = R.id.joinGroup;
      Group joinGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.lineTitleBar;
      Guideline lineTitleBar = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineTitleBar == null) {
        break missingId;
      }

      id = R.id.textSwitch;
      TextSwitchView textSwitch = (TextSwitchView) ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvJoinExplain;
      TextView tvJoinExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinExplain == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvToppingTitle;
      TextView tvToppingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToppingTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast here is the last
      // check bind makes, done after the children were found.
      return new ActivityChannelPostListBinding((ConstraintLayout) rootView, btnJoin, floatBtn,
          fragmentContainerView, groupTopping, ivArrow, ivBack, ivTitleIcon, ivTitleUser,
          ivToppingIcon, joinBg, joinGroup, lineTitleBar, textSwitch, tvFlag, tvJoinExplain,
          tvPageTitle, tvToppingTitle);
    }
    // Only reachable through a break, so id is the first ID that was not found. getResourceName
    // expands it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a return value, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
