/*
 * Binds the layout_room_share_pic layout to typed references for its ConstraintLayout root and
 * twelve child views. These cover several ImageViews, two ShapeableImageViews, an IconStackView
 * and four TextViews. Both inflate overloads build the tree and hand its root to bind. bind
 * resolves every child by id in a fixed order. If any one is missing, it aborts with a
 * NullPointerException naming the first missing id, and later ids are left unchecked. Fields are
 * final and set only through the private constructor, so a returned binding always has every
 * reference filled.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.IconStackView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutRoomSharePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final ImageView ivRoomCode;

  @NonNull
  public final ShapeableImageView ivRoomIcon;

  @NonNull
  public final ShapeableImageView ivRoomImg;

  @NonNull
  public final IconStackView memberAvaStack;

  @NonNull
  public final TextView tvLearnDetail;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvRoomDes;

  @NonNull
  public final TextView tvRoomName;

  private LayoutRoomSharePicBinding(@NonNull ConstraintLayout rootView, @NonNull View contentView,
      @NonNull ImageView ivFingerprint, @NonNull ImageView ivLogo, @NonNull ImageView ivLogoText,
      @NonNull ImageView ivRoomCode, @NonNull ShapeableImageView ivRoomIcon,
      @NonNull ShapeableImageView ivRoomImg, @NonNull IconStackView memberAvaStack,
      @NonNull TextView tvLearnDetail, @NonNull TextView tvMemberCount,
      @NonNull TextView tvRoomDes, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivFingerprint = ivFingerprint;
    this.ivLogo = ivLogo;
    this.ivLogoText = ivLogoText;
    this.ivRoomCode = ivRoomCode;
    this.ivRoomIcon = ivRoomIcon;
    this.ivRoomImg = ivRoomImg;
    this.memberAvaStack = memberAvaStack;
    this.tvLearnDetail = tvLearnDetail;
    this.tvMemberCount = tvMemberCount;
    this.tvRoomDes = tvRoomDes;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root. A non-null parent still
    // supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.layout_room_share_pic, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSharePicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the failing view. The order runs
    // from content_view down to tv_room_name. For example, if iv_logo and tv_room_name are both
    // absent, only iv_logo is reported because the block exits at the first failure.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_text;
      ImageView ivLogoText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.iv_room_code;
      ImageView ivRoomCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCode == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      ShapeableImageView ivRoomIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_img;
      ShapeableImageView ivRoomImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImg == null) {
        break missingId;
      }

      id = R.id.member_ava_stack;
      // The cast assumes the view with this id is an IconStackView. A different class under the
      // same id throws ClassCastException, not the missing-id exception.
      IconStackView memberAvaStack = (IconStackView) ViewBindings.findChildViewById(rootView, id);
      if (memberAvaStack == null) {
        break missingId;
      }

      id = R.id.tv_learn_detail;
      TextView tvLearnDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDetail == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_room_des;
      TextView tvRoomDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDes == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned a non-null view. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LayoutRoomSharePicBinding((ConstraintLayout) rootView, contentView, ivFingerprint,
          ivLogo, ivLogoText, ivRoomCode, ivRoomIcon, ivRoomImg, memberAvaStack, tvLearnDetail,
          tvMemberCount, tvRoomDes, tvRoomName);
    }
    // Converts the numeric id into its package:type/name string so the error message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
