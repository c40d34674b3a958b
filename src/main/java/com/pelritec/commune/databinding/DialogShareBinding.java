/*
 * Holds typed references to the children of the dialog_share layout: a cancel Button, a Flow
 * helper and four TextViews under a ConstraintLayout root. inflate creates the tree and bind
 * validates it, resolving each child by ID in declaration order. bind returns a wrapper only when
 * all six are present.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogShareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  /**
   * The view found at the flow ID must be that ConstraintLayout helper type; any other view type
   * there fails the cast in bind with ClassCastException.
   */
  public final Flow flow;

  public final TextView tvCopyUrl;

  public final TextView tvSavePic;

  public final TextView tvWechat;

  public final TextView tvWechatGuard;

  private DialogShareBinding(ConstraintLayout rootView, Button btnCancel,
      Flow flow, TextView tvCopyUrl, TextView tvSavePic,
      TextView tvWechat, TextView tvWechatGuard) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flow = flow;
    this.tvCopyUrl = tvCopyUrl;
    this.tvSavePic = tvSavePic;
    this.tvWechat = tvWechat;
    this.tvWechatGuard = tvWechatGuard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is attached to only when attachToParent is true; a
    // null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID, so a null result breaks out with id naming that child and
      // skips every later lookup.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_save_pic;
      TextView tvSavePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means the five earlier children were found, so a
      // missing tv_wechat_guard yields a message ending in id/tv_wechat_guard.
      id = R.id.tv_wechat_guard;
      TextView tvWechatGuard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWechatGuard == null) {
        break missingId;
      }

      return new DialogShareBinding((ConstraintLayout) rootView, btnCancel, flow, tvCopyUrl,
          tvSavePic, tvWechat, tvWechatGuard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
