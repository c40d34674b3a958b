/*
 * Gives typed access to the views of the item_follow_fans layout. inflate builds the layout and
 * passes its root to bind. bind finds a button, an avatar image and two text views under that root
 * and keeps them, with the root, in final fields. Both inflate overloads end in bind, and bind
 * either returns a binding with every field set or throws; it never returns a partial one.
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

public final class ItemFollowFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  /**
   * Refers to the same object as the private root, since bind casts the root once for each, so
   * item and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  private ItemFollowFansBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull ConstraintLayout item, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvExplain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so it can supply layout params.
   * Attaching, when asked for, happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowFansBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after it runs
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // This cast runs after btn_follow is found. A root of another type that does contain
      // btn_follow therefore fails here with ClassCastException instead of the missing-view
      // message.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFollowFansBinding((ConstraintLayout) rootView, btnFollow, item, ivAvatar,
          tvExplain, tvName);
    }
    // getResourceName gives "package:type/entry". For example, a missing button produces "Missing
    // required view with ID: com.pelritec.commune:id/btn_follow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
