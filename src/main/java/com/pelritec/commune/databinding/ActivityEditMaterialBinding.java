/*
 * Binds the activity_edit_material layout: six child views plus the ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each ID in turn
 * and either returns a binding with every field set or throws, naming the first ID it could not
 * find. Callers that already hold an inflated tree can call bind directly.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityEditMaterialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etInputSignature;

  public final ShapeableImageView siAva;

  public final TextView tvChangeAvatar;

  public final TextView tvNickName;

  public final TextView tvSignature;

  public final TextView tvSignatureLength;

  private ActivityEditMaterialBinding(ConstraintLayout rootView,
      EditText etInputSignature, ShapeableImageView siAva,
      TextView tvChangeAvatar, TextView tvNickName, TextView tvSignature,
      TextView tvSignatureLength) {
    this.rootView = rootView;
    this.etInputSignature = etInputSignature;
    this.siAva = siAva;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvNickName = tvNickName;
    this.tvSignature = tvSignature;
    this.tvSignatureLength = tvSignatureLength;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEditMaterialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. When attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both siAva and tvNickName were absent, the checks stop at siAva, the second lookup, and the
   * message names only that ID.
   */
  public static ActivityEditMaterialBinding bind(View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.etInputSignature;
      EditText etInputSignature = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputSignature == null) {
        break missingId;
      }

      id = R.id.siAva;
      ShapeableImageView siAva = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (siAva == null) {
        break missingId;
      }

      id = R.id.tvChangeAvatar;
      TextView tvChangeAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvSignatureLength;
      TextView tvSignatureLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureLength == null) {
        break missingId;
      }

      // All six lookups found a view. The root cast to ConstraintLayout happens last, so a wrong
      // root type fails only after the children were found.
      return new ActivityEditMaterialBinding((ConstraintLayout) rootView, etInputSignature, siAva,
          tvChangeAvatar, tvNickName, tvSignature, tvSignatureLength);
    }
    // id still holds the ID whose lookup broke out, and getResourceName expands it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
