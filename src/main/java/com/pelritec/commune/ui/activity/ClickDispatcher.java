package com.pelritec.commune.ui.activity;

import android.view.View;

import com.pelritec.commune.ui.dialog.CommuneSettingDialogFragment;
import com.pelritec.commune.ui.dialog.CxLoginByPhonePopup;
import com.pelritec.commune.ui.dialog.SearchCommuneMemberDialogFragment;
import com.pelritec.commune.ui.dialog.ShutUpCommuneListDialogFragment;
import com.pelritec.commune.ui.fragment.index.IndexMessageFragment;
import com.google.android.exoplayer2.ui.m;

// Forwards a click to the handler selected by kind.
public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;
  /**
   * Kinds 0 to 10 each go to one fixed activity, dialog or fragment handler; target must be of the
   * class that kind casts it to.
   */
  public ClickDispatcher(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    // Because target is held as Object, a kind that does not match its target fails only on the
    // first click, with ClassCastException.
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.AccountSecurityActivity.g((com.pelritec.commune.ui.activity.AccountSecurityActivity) this.target, p0);
      break;
      case 1: com.pelritec.commune.ui.activity.IndexActivity.f((com.pelritec.commune.ui.activity.IndexActivity) this.target, p0);
      break;
      case 2: com.pelritec.commune.ui.activity.NotifySettingsActivity.e((NotifySettingsActivity) this.target, p0);
      break;
      case 3: ScanResultActivity.e((ScanResultActivity) this.target, p0);
      break;
      case 4: com.pelritec.commune.ui.dialog.CommuneSettingDialogFragment.a((CommuneSettingDialogFragment) this.target, p0);
      break;
      case 5: com.pelritec.commune.ui.dialog.ConfirmBottomDialog.a((com.pelritec.commune.ui.dialog.ConfirmBottomDialog) this.target, p0);
      break;
      case 6: com.pelritec.commune.ui.dialog.CxLoginByPhonePopup.h((CxLoginByPhonePopup) this.target, p0);
      break;
      case 7: com.pelritec.commune.ui.dialog.MessageChooseTypeDialogFragment.a((com.pelritec.commune.ui.dialog.MessageChooseTypeDialogFragment) this.target, p0);
      break;
      case 8: com.pelritec.commune.ui.dialog.SearchCommuneMemberDialogFragment.b((SearchCommuneMemberDialogFragment) this.target, p0);
      break;
      case 9: com.pelritec.commune.ui.dialog.ShutUpCommuneListDialogFragment.a((ShutUpCommuneListDialogFragment) this.target, p0);
      break;
      case 10: com.pelritec.commune.ui.fragment.index.IndexMessageFragment.b((IndexMessageFragment) this.target, p0);
      break;
      // Every kind above 10, and every negative kind, lands here.
      default: com.google.android.exoplayer2.ui.m.a((m) this.target, p0);
      break;
    }
  }
}
