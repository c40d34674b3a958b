/*
 * Wraps the about-us layout so an activity reaches its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree from R.layout.activity_about_us
 * and passes it to bind. bind resolves each child id once and stores the results in final fields,
 * and it can also be called directly on a tree that is already inflated. Instances are created
 * only through bind, so a returned binding never holds a null field. getRoot returns the tree's
 * top ConstraintLayout.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and handed out through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views in a ConstraintLayout and draws nothing. bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTextCommune;

  @NonNull
  public final TextView tvApplicationPermission;

  @NonNull
  public final TextView tvCommuneProtocol;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPersonDataList;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private so that only bind can create an instance, and only after every lookup has succeeded.
   * It stores the references it is given and copies nothing.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivBack, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTextCommune, @NonNull TextView tvApplicationPermission,
      @NonNull TextView tvCommuneProtocol, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvNew, @NonNull TextView tvPersonDataList,
      @NonNull TextView tvPrivateProtocol, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivTextCommune = ivTextCommune;
    this.tvApplicationPermission = tvApplicationPermission;
    this.tvCommuneProtocol = tvCommuneProtocol;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNew = tvNew;
    this.tvPersonDataList = tvPersonDataList;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are built for it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed. Lookups run in this order, so if both iv_back and tv_new
    // are missing, the report names iv_back.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_text_commune;
      ImageView ivTextCommune = ViewBindings.findChildViewById(rootView, id);
      if (ivTextCommune == null) {
        break missingId;
      }

      id = R.id.tv_application_permission;
      TextView tvApplicationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationPermission == null) {
        break missingId;
      }

      id = R.id.tv_commune_protocol;
      TextView tvCommuneProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneProtocol == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_person_data_list;
      TextView tvPersonDataList = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonDataList == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other view type
      // raises ClassCastException here.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, guideline, ivBack, ivBottom,
          ivTextCommune, tvApplicationPermission, tvCommuneProtocol, tvCurrentVersion, tvNew,
          tvPersonDataList, tvPrivateProtocol, tvUserProtocol);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/iv_back.
    // This local can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing view's name, so a mismatch between the layout and this
    // binding shows which id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
