package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.base.RequestState;

// Forwards an observed value to the handler selected by kind.
public final class ResponseObserverDispatcher implements androidx.lifecycle.Observer {
  public final int kind;
  public final Object target;
  /**
   * Value types differ per kind: BaseResponse, Bundle for 2, RequestState for 3, kotlin.Pair for
   * 4. Targets range over activities and fragments.
   */
  public ResponseObserverDispatcher(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.IDCarAuthActivity.f((com.pelritec.commune.ui.activity.IDCarAuthActivity) this.target, (BaseResponse) p0);
      break;
      case 1: com.pelritec.commune.ui.activity.IndexActivity.x((com.pelritec.commune.ui.activity.IndexActivity) this.target, (BaseResponse) p0);
      break;
      case 2: com.pelritec.commune.ui.activity.PersonalPageActivity.m((com.pelritec.commune.ui.activity.PersonalPageActivity) this.target, (android.os.Bundle) p0);
      break;
      case 3: com.pelritec.commune.ui.activity.PushArticleActivity.l((com.pelritec.commune.ui.activity.PushArticleActivity) this.target, (RequestState) p0);
      break;
      case 4: com.pelritec.commune.ui.fragment.LogoffRightsInterestsFragment.a((com.pelritec.commune.ui.fragment.LogoffRightsInterestsFragment) this.target, (kotlin.Pair) p0);
      break;
      case 5: com.pelritec.commune.ui.fragment.PostListFragment.d((com.pelritec.commune.ui.fragment.PostListFragment) this.target, (BaseResponse) p0);
      break;
      // Every kind above 5, and every negative kind, goes to IndexCommuneFragment.c.
      default: com.pelritec.commune.ui.fragment.index.IndexCommuneFragment.c((com.pelritec.commune.ui.fragment.index.IndexCommuneFragment) this.target, (BaseResponse) p0);
      break;
    }
  }
}
