/*
 * Gives the account-security screen typed access to its views. inflate builds the tree from
 * R.layout.activity_account_security, then bind looks up each child once and passes them to the
 * private constructor; bind can also be used alone on a tree that already exists. getRoot returns
 * the ConstraintLayout at the top. Any required child that bind cannot find stops construction
 * with an exception naming that id, so a returned binding holds no null view.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  /**
   * The switch's checked state lives in the view itself, not in this binding, and this class never
   * reads or sets it.
   */
  @NonNull
  public final SwitchCompat switchWechat;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvMobileText;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWechat;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivBack,
      @NonNull SwitchCompat switchWechat, @NonNull TextView tvAccountCancellation,
      @NonNull TextView tvBind, @NonNull TextView tvMobileText, @NonNull TextView tvPageTitle,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.switchWechat = switchWechat;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvBind = tvBind;
    this.tvMobileText = tvMobileText;
    this.tvPageTitle = tvPageTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root while letting its
    // layout params match the parent's type.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups go in field order; the first absent id ends the block and skips the constructor
    // call.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_wechat;
      // findChildViewById is generic, so its result is cast to the declared type. If the layout
      // uses a different widget class for this id, the assignment raises ClassCastException
      // instead of returning null.
      SwitchCompat switchWechat = ViewBindings.findChildViewById(rootView, id);
      if (switchWechat == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_mobile_text;
      TextView tvMobileText = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileText == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails.
      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, guideline2, ivBack,
          switchWechat, tvAccountCancellation, tvBind, tvMobileText, tvPageTitle, tvPhoneNumber,
          tvWechat);
    }
    // Example: if guideline2 and iv_back are found but switch_wechat is absent, id holds
    // R.id.switch_wechat here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
