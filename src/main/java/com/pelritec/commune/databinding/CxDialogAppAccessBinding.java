/*
 * Wraps the cx_dialog_app_access layout so callers reach its root ConstraintLayout and four
 * required children through typed final fields instead of repeated id lookups. Callers either
 * inflate the layout, which hands the new view straight to bind, or call bind on a view tree they
 * already hold. bind resolves every child once and builds the instance, so the fields never change
 * afterwards. A layout lacking any of the four ids makes bind throw rather than return a partly
 * filled object.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class CxDialogAppAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAppAccessPass;

  @NonNull
  public final LinearLayout lyInputPhoneAuth;

  @NonNull
  public final TextView tvAccessContent;

  @NonNull
  public final TextView tvAppAccessDeny;

  private CxDialogAppAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAppAccessPass, @NonNull LinearLayout lyInputPhoneAuth,
      @NonNull TextView tvAccessContent, @NonNull TextView tvAppAccessDeny) {
    this.rootView = rootView;
    this.btAppAccessPass = btAppAccessPass;
    this.lyInputPhoneAuth = lyInputPhoneAuth;
    this.tvAccessContent = tvAccessContent;
    this.tvAppAccessDeny = tvAppAccessDeny;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxDialogAppAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxDialogAppAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with that parent's layout parameters, while
    // false keeps it detached so attaching happens only below, on request; attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.cx_dialog_app_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxDialogAppAccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves the labeled block, id
    // still names the absent view. Checks stop at the first miss: with both ly_input_phone_auth
    // and tv_app_access_deny absent, only ly_input_phone_auth is reported.
    missingId: {
      id = R.id.bt_app_access_pass;
      Button btAppAccessPass = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btAppAccessPass == null) {
        break missingId;
      }

      id = R.id.ly_input_phone_auth;
      LinearLayout lyInputPhoneAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyInputPhoneAuth == null) {
        break missingId;
      }

      id = R.id.tv_access_content;
      TextView tvAccessContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccessContent == null) {
        break missingId;
      }

      id = R.id.tv_app_access_deny;
      TextView tvAppAccessDeny = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppAccessDeny == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new CxDialogAppAccessBinding((ConstraintLayout) rootView, btAppAccessPass,
          lyInputPhoneAuth, tvAccessContent, tvAppAccessDeny);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
