package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.model.CheckVersionModel;

// Forwards an observed value to the handler selected by kind.
public final class MultiTypeObserverDispatcher implements androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;
  /**
   * Targets range over activities, a dialog and fragments. The value is a Bundle for kinds 0 and
   * 6, a CheckVersionModel for 3, and a BaseResponse for 1, 2, 4 and 5.
   */
  public MultiTypeObserverDispatcher(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.IndexActivity.u((com.pelritec.commune.ui.activity.IndexActivity) this.target, (android.os.Bundle) p0);
      break;
      case 1: com.pelritec.commune.ui.activity.MemberListActivity.k((com.pelritec.commune.ui.activity.MemberListActivity) this.target, (BaseResponse) p0);
      break;
      case 2: com.pelritec.commune.ui.activity.PersonalPageActivity.k((com.pelritec.commune.ui.activity.PersonalPageActivity) this.target, (BaseResponse) p0);
      break;
      case 3: com.pelritec.commune.ui.activity.WelcomeActivity.f((WelcomeActivity) this.target, (CheckVersionModel) p0);
      break;
      case 4: com.pelritec.commune.ui.dialog.SearchCommuneMemberDialogFragment.a((com.pelritec.commune.ui.dialog.SearchCommuneMemberDialogFragment) this.target, (BaseResponse) p0);
      break;
      case 5: com.pelritec.commune.ui.fragment.index.IndexCommuneFragment.e((com.pelritec.commune.ui.fragment.index.IndexCommuneFragment) this.target, (BaseResponse) p0);
      break;
      case 6: com.pelritec.commune.ui.fragment.index.IndexMessageFragment.c((com.pelritec.commune.ui.fragment.index.IndexMessageFragment) this.target, (android.os.Bundle) p0);
      break;
      // Every kind above 6, and every negative kind, expects a List and an IndexMineFragment
      // target.
      default: com.pelritec.commune.ui.fragment.index.IndexMineFragment.c((com.pelritec.commune.ui.fragment.index.IndexMineFragment) this.target, (java.util.List) p0);
      break;
    }
  }
}
