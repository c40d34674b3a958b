/*
 * Holds typed references to the fifteen child views of R.layout.activity_settings, rooted at a
 * ConstraintLayout. inflate builds the tree and calls bind, or a caller can bind a tree it already
 * has. bind looks the ids up one by one in a fixed order and builds the binding only after every
 * lookup succeeds. The first absent id stops the lookups and is reported in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

/**
 * Built only through bind, since the constructor is private; all view fields are final and
 * non-null once built.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogOut;

  /**
   * A Guideline only positions other views, but bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvAppCopyRight;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthTips;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvEditData;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNotifySettings;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Assigns each argument as given; bind is the only caller, and it has already null-checked every
   * view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogOut,
      @NonNull Guideline guideline2, @NonNull ImageView ivBack, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountCancellation, @NonNull TextView tvAppCopyRight,
      @NonNull TextView tvAuth, @NonNull TextView tvAuthTips, @NonNull TextView tvCacheSize,
      @NonNull TextView tvClearCache, @NonNull TextView tvEditData, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNotifySettings, @NonNull TextView tvOfficial,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.tvAbout = tvAbout;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvAppCopyRight = tvAppCopyRight;
    this.tvAuth = tvAuth;
    this.tvAuthTips = tvAuthTips;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvEditData = tvEditData;
    this.tvNewVersion = tvNewVersion;
    this.tvNotifySettings = tvNotifySettings;
    this.tvOfficial = tvOfficial;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root instance that bind received, the same one on each call.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params stay unresolved
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attach is always
    // false here.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, skipping the constructor and falling to
    // the throw with id set to that lookup.
    missingId: {
      id = R.id.btnLogOut;
      // findChildViewById searches the views under rootView and yields null if the id is absent;
      // the cast assumes the layout uses a Button here.
      Button btnLogOut = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccountCancellation;
      TextView tvAccountCancellation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tvAppCopyRight;
      TextView tvAppCopyRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppCopyRight == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvAuthTips;
      TextView tvAuthTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTips == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      TextView tvClearCache = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tvEditData;
      TextView tvEditData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvNotifySettings;
      TextView tvNotifySettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySettings == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnLogOut, guideline2, ivBack,
          tvAbout, tvAccountCancellation, tvAppCopyRight, tvAuth, tvAuthTips, tvCacheSize,
          tvClearCache, tvEditData, tvNewVersion, tvNotifySettings, tvOfficial, tvPageTitle);
    }
    // Resolves the numeric id to its resource name in the form package:id/entry for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; if tvAuth and tvOfficial are both
    // absent, the message names tvAuth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
