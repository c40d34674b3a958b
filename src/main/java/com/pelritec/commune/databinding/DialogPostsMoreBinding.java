/*
 * Binds the dialog_posts_more layout, whose root is a LinearLayout, to five TextView fields.
 * inflate produces the view tree and passes it to bind. bind looks up each child by ID in turn and
 * either builds the wrapper or throws for the first missing one.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPostsMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as TextView; bind casts whatever view carries btn_cancel to TextView, so a Button, being
   * a TextView subclass, also binds there.
   */
  public final TextView btnCancel;

  public final TextView tvCancelTop;

  public final TextView tvDelete;

  public final TextView tvReport;

  public final TextView tvTop;

  private DialogPostsMoreBinding(LinearLayout rootView, TextView btnCancel,
      TextView tvCancelTop, TextView tvDelete, TextView tvReport,
      TextView tvTop) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvCancelTop = tvCancelTop;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.tvTop = tvTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPostsMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPostsMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching follows when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_posts_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPostsMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_top;
      TextView tvCancelTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTop == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new DialogPostsMoreBinding((LinearLayout) rootView, btnCancel, tvCancelTop, tvDelete,
          tvReport, tvTop);
    }
    // For example, with tv_top missing the other four are found and the message ends in id/tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
