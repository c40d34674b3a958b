/*
 * Wraps the inflated dialog_create_share_room_pic layout and holds a typed reference to its one
 * required child, the ShareRoomImageView. The inflate overloads build the view tree and hand it to
 * bind. bind finds the child under the root, casts the root to ConstraintLayout and returns the
 * wrapper, or throws when the child is absent.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.ShareRoomImageView;

import androidx.viewbinding.ViewBinding;

public final class DialogCreateShareRoomPicBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShareRoomImageView shareRoomPicView;

  private DialogCreateShareRoomPicBinding(ConstraintLayout rootView,
      ShareRoomImageView shareRoomPicView) {
    this.rootView = rootView;
    this.shareRoomPicView = shareRoomPicView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCreateShareRoomPicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCreateShareRoomPicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; attaching
    // happens separately below, and asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_create_share_room_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCreateShareRoomPicBinding bind(View rootView) {
    int id;
    missingId: {
      ShareRoomImageView shareRoomPicView = (ShareRoomImageView) ViewBindings.findChildViewById(rootView, R.id.share_room_pic_view);
      if (shareRoomPicView == null) {
        id = R.id.share_room_pic_view;
        break missingId;
      }

      return new DialogCreateShareRoomPicBinding((ConstraintLayout) rootView, shareRoomPicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
