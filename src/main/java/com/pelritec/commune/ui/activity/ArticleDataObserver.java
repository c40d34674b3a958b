package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;

// Forwards a response to the ArticleActivity handler selected by kind.
public final class ArticleDataObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final ArticleActivity target;
  /**
   * Kind 0 sends the response to ArticleActivity.x and any other kind to v. The value must be a
   * BaseResponse.
   */
  public ArticleDataObserver(ArticleActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.ArticleActivity.x((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
      default: com.pelritec.commune.ui.activity.ArticleActivity.v((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
    }
  }
}
