/*
 * Binds the item_my_comment layout to typed references for its root and eight child views, so
 * callers reach each view without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find. The root ConstraintLayout also serves as the item field, so
 * item and getRoot() return the same object. All fields are final and are set once in the private
 * constructor.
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

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView siAvatar;

  @NonNull
  public final ShapeableImageView sivPicture;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameAndContent;

  @NonNull
  public final TextView tvSendTime;

  private ItemMyCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivDelete,
      @NonNull ShapeableImageView siAvatar, @NonNull ShapeableImageView sivPicture,
      @NonNull TextView tvComment, @NonNull TextView tvNickName,
      @NonNull TextView tvNickNameAndContent, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.item = item;
    this.ivDelete = ivDelete;
    this.siAvatar = siAvatar;
    this.sivPicture = sivPicture;
    this.tvComment = tvComment;
    this.tvNickName = tvNickName;
    this.tvNickNameAndContent = tvNickNameAndContent;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it, so that it
    // returns the new root rather than the parent. When a parent is given, its layout params are
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws a NullPointerException. The
    // one-argument inflate passes null with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view's id for the message after the block. Lookups run in a fixed order. For
    // example, if backgroundView exists but iv_delete does not, the exception names iv_delete and
    // the later ids are never checked.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // item is the root itself rather than a looked-up child. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.si_avatar;
      ShapeableImageView siAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (siAvatar == null) {
        break missingId;
      }

      id = R.id.siv_picture;
      ShapeableImageView sivPicture = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (sivPicture == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_and_content;
      TextView tvNickNameAndContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameAndContent == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned a view, which is why every field
      // can carry @NonNull.
      return new ItemMyCommentBinding((ConstraintLayout) rootView, backgroundView, item, ivDelete,
          siAvatar, sivPicture, tvComment, tvNickName, tvNickNameAndContent, tvSendTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
