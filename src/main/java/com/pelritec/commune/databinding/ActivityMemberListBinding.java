/*
 * Gives typed access to the activity_member_list layout: a back image, a title, a search field, a
 * checkbox, a member-setting image and text, a Group, a guideline, a bottom background view, and a
 * PageRefreshLayout with a RecyclerView. inflate builds the tree, and bind looks up all eleven
 * children in the order written. bind throws a NullPointerException with the resource name of the
 * first child it cannot find, so a returned instance has every field set.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.drake.brv.PageRefreshLayout;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under bottom_bg passes without a cast.
   */
  @NonNull
  public final View bottomBg;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references by id. It is found
   * and stored like any other child.
   */
  @NonNull
  public final Group checkMemberSettingsGroup;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imMemberSetting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMemberSetting;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the twelve arguments is
   * null.
   */
  private ActivityMemberListBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull Group checkMemberSettingsGroup, @NonNull CheckBox checkbox,
      @NonNull EditText edSearch, @NonNull Guideline guideline2, @NonNull ImageView imMemberSetting,
      @NonNull ImageView ivBack, @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView rv,
      @NonNull TextView tvMemberSetting, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.checkMemberSettingsGroup = checkMemberSettingsGroup;
    this.checkbox = checkbox;
    this.edSearch = edSearch;
    this.guideline2 = guideline2;
    this.imMemberSetting = imMemberSetting;
    this.ivBack = ivBack;
    this.pageRefresh = pageRefresh;
    this.rv = rv;
    this.tvMemberSetting = tvMemberSetting;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported when it is missing.
    int id;
    // A failed lookup breaks here to the throw below with id left at that child. With both
    // ed_search and rv absent, ed_search comes first in the order, so its name is the one
    // reported.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.checkMemberSettingsGroup;
      Group checkMemberSettingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (checkMemberSettingsGroup == null) {
        break missingId;
      }

      // The id comes from another package's R class rather than this app's. The checkbox in the
      // layout must carry that id for the lookup to succeed.
      id = com.mobile.auth.R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.im_member_setting;
      ImageView imMemberSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imMemberSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_member_setting;
      TextView tvMemberSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSetting == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new ActivityMemberListBinding((ConstraintLayout) rootView, bottomBg,
          checkMemberSettingsGroup, checkbox, edSearch, guideline2, imMemberSetting, ivBack,
          pageRefresh, rv, tvMemberSetting, tvPageTitle);
    }
    // getResourceName returns the package:type/entry form, such as a name ending in id/ed_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
