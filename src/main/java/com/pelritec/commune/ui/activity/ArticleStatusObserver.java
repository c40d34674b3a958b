package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;

// Forwards a response to the ArticleActivity handler selected by kind.
public final class ArticleStatusObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final ArticleActivity target;
  /**
   * Kind 0 sends the response to ArticleActivity.u and any other kind to q. The value must be a
   * BaseResponse or the cast throws.
   */
  public ArticleStatusObserver(ArticleActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.ArticleActivity.u((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
      default: com.pelritec.commune.ui.activity.ArticleActivity.q((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
    }
  }
}
