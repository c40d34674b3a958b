/*
 * Exposes typed references to the eleven required children of the dialog_member_settings_single
 * layout: a cancel Button, a constraint Flow helper and nine TextViews. inflate builds the view
 * tree and defers to bind, which resolves the children one at a time in field order. bind either
 * returns a fully populated wrapper around the ConstraintLayout root or throws naming the first ID
 * it could not find. Callers read the public fields directly; they are fixed at construction and
 * never reassigned.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMemberSettingsSingleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  /**
   * Typed as the ConstraintLayout Flow helper; a view with cl_flow of another type makes bind fail
   * with ClassCastException rather than the missing-view error.
   */
  public final Flow clFlow;

  public final TextView tvGiveOwner;

  public final TextView tvMemberNoSpeech;

  public final TextView tvMemberNoSpeeching;

  public final TextView tvMemberOutCommune;

  public final TextView tvMemberRelieveSpeech;

  public final TextView tvRemoveAdmin;

  public final TextView tvRemoveMember;

  public final TextView tvReport;

  public final TextView tvSettingsAdmin;

  /**
   * Private so that instances come only from bind, which has already checked every argument is
   * non-null.
   */
  private DialogMemberSettingsSingleBinding(ConstraintLayout rootView,
      Button btnCancel, Flow clFlow, TextView tvGiveOwner,
      TextView tvMemberNoSpeech, TextView tvMemberNoSpeeching,
      TextView tvMemberOutCommune, TextView tvMemberRelieveSpeech,
      TextView tvRemoveAdmin, TextView tvRemoveMember, TextView tvReport,
      TextView tvSettingsAdmin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clFlow = clFlow;
    this.tvGiveOwner = tvGiveOwner;
    this.tvMemberNoSpeech = tvMemberNoSpeech;
    this.tvMemberNoSpeeching = tvMemberNoSpeeching;
    this.tvMemberOutCommune = tvMemberOutCommune;
    this.tvMemberRelieveSpeech = tvMemberRelieveSpeech;
    this.tvRemoveAdmin = tvRemoveAdmin;
    this.tvRemoveMember = tvRemoveMember;
    this.tvReport = tvReport;
    this.tvSettingsAdmin = tvSettingsAdmin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogMemberSettingsSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMemberSettingsSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand only when asked, so the parent's layout params
    // still apply when attachToParent is false; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_member_settings_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMemberSettingsSingleBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step records the ID about to be searched before the lookup, so the break that follows
      // a null result leaves id naming exactly that child.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_flow;
      Flow clFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      id = R.id.tv_give_owner;
      TextView tvGiveOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiveOwner == null) {
        break missingId;
      }

      id = R.id.tv_member_no_speech;
      TextView tvMemberNoSpeech = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNoSpeech == null) {
        break missingId;
      }

      id = R.id.tv_member_no_speeching;
      TextView tvMemberNoSpeeching = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNoSpeeching == null) {
        break missingId;
      }

      id = R.id.tv_member_out_commune;
      TextView tvMemberOutCommune = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberOutCommune == null) {
        break missingId;
      }

      id = R.id.tv_member_relieve_speech;
      TextView tvMemberRelieveSpeech = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRelieveSpeech == null) {
        break missingId;
      }

      id = R.id.tv_remove_admin;
      TextView tvRemoveAdmin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAdmin == null) {
        break missingId;
      }

      id = R.id.tv_remove_member;
      TextView tvRemoveMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveMember == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reaching this last check means the ten earlier lookups all succeeded; if only
      // tv_settings_admin is absent, the thrown message ends in id/tv_settings_admin.
      id = R.id.tv_settings_admin;
      TextView tvSettingsAdmin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAdmin == null) {
        break missingId;
      }

      return new DialogMemberSettingsSingleBinding((ConstraintLayout) rootView, btnCancel, clFlow,
          tvGiveOwner, tvMemberNoSpeech, tvMemberNoSpeeching, tvMemberOutCommune,
          tvMemberRelieveSpeech, tvRemoveAdmin, tvRemoveMember, tvReport, tvSettingsAdmin);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the
    // NullPointerException message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
