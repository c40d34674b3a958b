/*
 * Binds the dialog_update_version layout to typed fields: two Buttons, a Flow helper, an ImageView
 * and two TextViews under a ConstraintLayout root. The inflate overloads create the tree and defer
 * to bind, which resolves the six children one by one. bind returns a wrapper only when every one
 * is present; otherwise it throws naming the first missing ID.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateVersionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  /**
   * A view at cl_flow that is not a Flow fails the cast in bind with ClassCastException rather
   * than the missing-view NullPointerException.
   */
  public final Flow clFlow;

  public final ImageView imLogo;

  public final TextView tvContent;

  public final TextView tvTitle;

  private DialogUpdateVersionBinding(ConstraintLayout rootView,
      Button btnCancel, Button btnConfirm, Flow clFlow,
      ImageView imLogo, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clFlow = clFlow;
    this.imLogo = imLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below attaches only under attachToParent, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateVersionBinding bind(View rootView) {
    int id;
    missingId: {
      // id holds the ID being searched so a break can report it; lookups run in field order and
      // stop at the first miss.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_flow;
      Flow clFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      // For example, if im_logo is absent, the three earlier children are found, tv_content and
      // tv_title are never searched, and the message ends in id/im_logo.
      id = R.id.im_logo;
      ImageView imLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          clFlow, imLogo, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
