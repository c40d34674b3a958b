/*
 * Binds the item_shut_up_commune layout, whose root is a ConstraintLayout holding a logo image and
 * two text views, to typed fields. The inflate overloads create the view tree and delegate to
 * bind. bind resolves each child by id in turn and stops at the first missing one. It throws a
 * NullPointerException whose message carries that view's resource name. All fields are final and
 * are assigned once.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShutUpCommuneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCommuneLogo;

  @NonNull
  public final TextView tvCommuneName;

  @NonNull
  public final TextView tvShutUpTime;

  private ItemShutUpCommuneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCommuneLogo, @NonNull TextView tvCommuneName,
      @NonNull TextView tvShutUpTime) {
    this.rootView = rootView;
    this.ivCommuneLogo = ivCommuneLogo;
    this.tvCommuneName = tvCommuneName;
    this.tvShutUpTime = tvShutUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShutUpCommuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShutUpCommuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root, not the parent. Any attaching happens
    // by hand below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shut_up_commune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShutUpCommuneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_commune_logo, tv_commune_name, tv_shutUpTime, and each one sets
    // id first. If the logo is found but tv_commune_name is absent, the break leaves id set to
    // tv_commune_name, and that is the name reported.
    missingId: {
      id = R.id.iv_commune_logo;
      ShapeableImageView ivCommuneLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommuneLogo == null) {
        break missingId;
      }

      id = R.id.tv_commune_name;
      TextView tvCommuneName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneName == null) {
        break missingId;
      }

      id = R.id.tv_shutUpTime;
      TextView tvShutUpTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShutUpTime == null) {
        break missingId;
      }

      // Reached only after all three children were found. The root cast assumes a ConstraintLayout
      // and throws ClassCastException for any other root type.
      return new ItemShutUpCommuneBinding((ConstraintLayout) rootView, ivCommuneLogo, tvCommuneName,
          tvShutUpTime);
    }
    // The numeric id is turned into its full resource name so that the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
