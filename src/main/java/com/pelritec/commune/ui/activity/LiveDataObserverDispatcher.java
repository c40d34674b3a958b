package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.model.CommuneUserDataModel;

// Forwards an observed value to the handler selected by kind.
public final class LiveDataObserverDispatcher implements androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;
  /**
   * Kinds 0 to 8 go to activity and fragment handlers. Any other kind casts target to Function1
   * and hands it the value.
   */
  public LiveDataObserverDispatcher(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    // The value type depends on kind: BaseResponse, CommuneUserDataModel, List or Boolean. Data of
    // another type throws ClassCastException when it arrives.
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.CommuneSetNickNameActivity.g((com.pelritec.commune.ui.activity.CommuneSetNickNameActivity) this.target, (BaseResponse) p0);
      break;
      case 1: com.pelritec.commune.ui.activity.EditMaterialActivity.e((EditMaterialActivity) this.target, (CommuneUserDataModel) p0);
      break;
      case 2: com.pelritec.commune.ui.activity.IndexActivity.p((com.pelritec.commune.ui.activity.IndexActivity) this.target, (CommuneUserDataModel) p0);
      break;
      case 3: com.pelritec.commune.ui.activity.MemberFollowListActivity.f((com.pelritec.commune.ui.activity.MemberFollowListActivity) this.target, (BaseResponse) p0);
      break;
      case 4: com.pelritec.commune.ui.activity.MemberListActivity.i((com.pelritec.commune.ui.activity.MemberListActivity) this.target, (BaseResponse) p0);
      break;
      case 5: com.pelritec.commune.ui.activity.PersonalPageActivity.f((com.pelritec.commune.ui.activity.PersonalPageActivity) this.target, (CommuneUserDataModel) p0);
      break;
      case 6: com.pelritec.commune.ui.activity.PushArticleActivity.e((com.pelritec.commune.ui.activity.PushArticleActivity) this.target, (java.util.List) p0);
      break;
      case 7: com.pelritec.commune.ui.fragment.index.IndexCommuneFragment.h((com.pelritec.commune.ui.fragment.index.IndexCommuneFragment) this.target, (Boolean) p0);
      break;
      case 8: com.pelritec.commune.ui.fragment.index.IndexMessageFragment.a((com.pelritec.commune.ui.fragment.index.IndexMessageFragment) this.target, (BaseResponse) p0);
      break;
      // The value is passed without a cast, so this branch takes any type.
      default: com.pelritec.commune.utils.LiveDataBus.BusMutableLiveData.b((kotlin.jvm.functions.Function1) this.target, p0);
      break;
    }
  }
}
