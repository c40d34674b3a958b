/*
 * Gives typed access to the cx_dialog_login_choose layout: a root LinearLayout holding a checkbox,
 * three LinearLayout rows and two text views, each a required final field. inflate builds the view
 * tree from the layout resource and passes it to bind, which finds all six children by id in a
 * fixed order and constructs the binding only when every one is present. Callers that already have
 * the inflated view can call bind directly; either path yields an object whose fields stay fixed
 * for its lifetime.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class CxDialogLoginChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckRule;

  @NonNull
  public final LinearLayout layChooseOneKey;

  @NonNull
  public final LinearLayout layChooseOther;

  @NonNull
  public final LinearLayout layChooseWechat;

  @NonNull
  public final TextView tvCommuneRule;

  @NonNull
  public final TextView tvUserRule;

  private CxDialogLoginChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckRule,
      @NonNull LinearLayout layChooseOneKey, @NonNull LinearLayout layChooseOther,
      @NonNull LinearLayout layChooseWechat, @NonNull TextView tvCommuneRule,
      @NonNull TextView tvUserRule) {
    this.rootView = rootView;
    this.cbCheckRule = cbCheckRule;
    this.layChooseOneKey = layChooseOneKey;
    this.layChooseOther = layChooseOther;
    this.layChooseWechat = layChooseWechat;
    this.tvCommuneRule = tvCommuneRule;
    this.tvUserRule = tvUserRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxDialogLoginChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxDialogLoginChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters; the false argument leaves
    // attaching to the explicit addView below, which throws if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.cx_dialog_login_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxDialogLoginChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the first missing id in the
    // order listed; if cb_check_rule is absent, none of the five later lookups run and that id is
    // the one reported.
    missingId: {
      id = R.id.cb_check_rule;
      CheckBox cbCheckRule = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCheckRule == null) {
        break missingId;
      }

      id = R.id.lay_choose_oneKey;
      LinearLayout layChooseOneKey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChooseOneKey == null) {
        break missingId;
      }

      id = R.id.lay_choose_other;
      LinearLayout layChooseOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChooseOther == null) {
        break missingId;
      }

      id = R.id.lay_choose_wechat;
      LinearLayout layChooseWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChooseWechat == null) {
        break missingId;
      }

      id = R.id.tv_commune_rule;
      TextView tvCommuneRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneRule == null) {
        break missingId;
      }

      id = R.id.tv_user_rule;
      TextView tvUserRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserRule == null) {
        break missingId;
      }

      // All six children were found, so every field gets a non-null view; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new CxDialogLoginChooseBinding((LinearLayout) rootView, cbCheckRule, layChooseOneKey,
          layChooseOther, layChooseWechat, tvCommuneRule, tvUserRule);
    }
    // The numeric id is resolved to its resource name so the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
