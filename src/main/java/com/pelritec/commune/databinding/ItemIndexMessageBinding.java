/*
 * Gives typed access to the views of the item_index_message layout. inflate builds it and passes
 * the root to bind. bind looks up a follow button, two ShapeableImageViews and five text views
 * under a ConstraintLayout root, and stores them together with the root, which doubles as item.
 * bind either returns a binding with all ten fields set or throws NullPointerException naming the
 * first child not found.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemIndexMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Has the same type as ivAvatar; only the ids iv_avatar and iv_message tell the two apart in
   * bind.
   */
  @NonNull
  public final ShapeableImageView ivMessage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemIndexMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFollow, @NonNull ConstraintLayout item,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivMessage,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.ivMessage = ivMessage;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it. The
   * inflater itself never attaches, since it is always given false.
   */
  @NonNull
  public static ItemIndexMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks to the code after this block, with id naming that lookup. The
    // return is reached only if all eight lookups succeed.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // This cast follows the btn_follow lookup, so a missing btn_follow is reported before a
      // wrong root type is noticed. With the button present, a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ShapeableImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Lookup order decides what is reported. If tv_follow and tv_name were both absent, the
      // message would name tv_follow, since tv_name is never looked up.
      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast again for the private
      // field, giving the same object as item.
      return new ItemIndexMessageBinding((ConstraintLayout) rootView, btnFollow, item, ivAvatar,
          ivMessage, tvComment, tvContent, tvFollow, tvName, tvTime);
    }
    // The message uses the full resource name. A missing tv_time gives "Missing required view with
    // ID: com.pelritec.commune:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
