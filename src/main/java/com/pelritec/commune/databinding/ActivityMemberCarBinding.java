/*
 * Gives typed access to the views of the activity_member_car layout. inflate builds the tree, and
 * bind walks thirteen required children under the root in a fixed order before building the
 * instance. The child with id include is not stored as a raw view but handed to
 * ToolBarBinding.bind, so the toolbar's own views are reached through the include field. The first
 * id that cannot be found stops the walk and is named in a NullPointerException.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMemberCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Sub-binding built from the view with id include, in place of that view itself.
   */
  @NonNull
  public final ToolBarBinding include;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMemberCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShareWechat;

  /**
   * Held as a plain View, so a view of any class under this id is accepted without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareWechat;

  private ActivityMemberCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ToolBarBinding include,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMemberCode, @NonNull ImageView ivSave, @NonNull ImageView ivShareWechat,
      @NonNull View line, @NonNull TextView textView7, @NonNull TextView tvExplain,
      @NonNull TextView tvNickName, @NonNull TextView tvSave, @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.include = include;
    this.ivAvatar = ivAvatar;
    this.ivLogo = ivLogo;
    this.ivMemberCode = ivMemberCode;
    this.ivSave = ivSave;
    this.ivShareWechat = ivShareWechat;
    this.line = line;
    this.textView7 = textView7;
    this.tvExplain = tvExplain;
    this.tvNickName = tvNickName;
    this.tvSave = tvSave;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_member_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported when it is missing.
    int id;
    // A failed lookup breaks to the throw below with id still set to the child that was missing.
    // All thirteen lookups must succeed to reach the constructor, and when several children are
    // absent only the earliest in this order is reported.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched untyped because it only feeds ToolBarBinding.bind on the next line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ToolBarBinding.bind throws surfaces ahead
      // of any missing id later in this list.
      ToolBarBinding binding_include = ToolBarBinding.bind(include);

      id = R.id.iv_avatar;
      // The cast needs the view under iv_avatar to be a ShapeableImageView. A plain ImageView
      // there fails with ClassCastException, not with the missing-id exception.
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_member_code;
      ImageView ivMemberCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMemberCarBinding((ConstraintLayout) rootView, constraintLayout,
          binding_include, ivAvatar, ivLogo, ivMemberCode, ivSave, ivShareWechat, line, textView7,
          tvExplain, tvNickName, tvSave, tvShareWechat);
    }
    // getResourceName yields the package:type/entry form, so a missing avatar would be reported
    // with a name ending in id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
