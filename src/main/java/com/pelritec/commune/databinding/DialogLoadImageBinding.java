/*
 * Binds the dialog_load_image layout to typed fields for its cancel Button and save-image
 * TextView. The inflate overloads create the tree, and bind checks that both children exist under
 * it before wrapping the ConstraintLayout root.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  public final TextView tvSaveImage;

  private DialogLoadImageBinding(ConstraintLayout rootView, Button btnCancel,
      TextView tvSaveImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvSaveImage = tvSaveImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLoadImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_load_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new DialogLoadImageBinding((ConstraintLayout) rootView, btnCancel, tvSaveImage);
    }
    // If btn_cancel is missing, tv_save_image is never looked up and the message names btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
