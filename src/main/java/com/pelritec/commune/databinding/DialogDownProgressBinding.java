/*
 * Holds typed references to the progress bar and three text views of the dialog_down_progress
 * layout. Both inflate overloads produce a view tree and pass it to bind, which resolves each
 * child by ID before building the wrapper. A returned instance therefore always has all four
 * fields set.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDownProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final TextView tvCancel;

  public final TextView tvProgress;

  public final TextView tvTitle;

  private DialogDownProgressBinding(ConstraintLayout rootView,
      ProgressBar progressBar, TextView tvCancel, TextView tvProgress,
      TextView tvTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDownProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while leaving the attach
    // step to the caller's flag; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_down_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDownProgressBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the child that was
      // missing; lookups stop at the first absent one.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDownProgressBinding((ConstraintLayout) rootView, progressBar, tvCancel,
          tvProgress, tvTitle);
    }
    // Turns the missing ID into its resource name; for example, a layout lacking tv_cancel gives a
    // message ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
