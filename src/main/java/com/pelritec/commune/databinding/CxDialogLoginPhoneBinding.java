/*
 * Binds the cx_dialog_login_phone layout, exposing its root ConstraintLayout and six required
 * children: a button, two EditText fields, two LinearLayouts and a text view. The inflate
 * overloads create the views from the layout and delegate to bind, which fetches each child by id,
 * fails fast on the first absent one, and otherwise stores them all in final fields. Callers read
 * and wire the views through these fields; the binding itself holds no other state and does no
 * event handling.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class CxDialogLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPhoneLoginCommit;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final LinearLayout layWechatLogin;

  @NonNull
  public final LinearLayout lyInputPhoneAuth;

  @NonNull
  public final TextView tvGetCode;

  private CxDialogLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPhoneLoginCommit, @NonNull EditText etPhoneCode,
      @NonNull EditText etPhoneNum, @NonNull LinearLayout layWechatLogin,
      @NonNull LinearLayout lyInputPhoneAuth, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btPhoneLoginCommit = btPhoneLoginCommit;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNum = etPhoneNum;
    this.layWechatLogin = layWechatLogin;
    this.lyInputPhoneAuth = lyInputPhoneAuth;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxDialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxDialogLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives correct layout parameters while
    // keeping attachment under the caller's control through attachToParent; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.cx_dialog_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxDialogLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id so a break reports the right view; order is field order,
    // so if et_phone_code and tv_get_code are both absent the message names et_phone_code, since
    // the search stops there.
    missingId: {
      id = R.id.bt_phone_login_commit;
      Button btPhoneLoginCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btPhoneLoginCommit == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.lay_wechat_login;
      LinearLayout layWechatLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layWechatLogin == null) {
        break missingId;
      }

      id = R.id.ly_input_phone_auth;
      LinearLayout lyInputPhoneAuth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyInputPhoneAuth == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Only reached with all six children found; a root of any class other than ConstraintLayout
      // throws ClassCastException in this cast.
      return new CxDialogLoginPhoneBinding((ConstraintLayout) rootView, btPhoneLoginCommit,
          etPhoneCode, etPhoneNum, layWechatLogin, lyInputPhoneAuth, tvGetCode);
    }
    // Converts the id left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
