package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;

// Forwards a response to the ArticleActivity handler selected by kind.
public final class ArticleLoadObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final ArticleActivity target;
  /**
   * Kind 0 sends the response to ArticleActivity.E and any other kind to A. The value must be a
   * BaseResponse.
   */
  public ArticleLoadObserver(ArticleActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.ArticleActivity.E((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
      default: com.pelritec.commune.ui.activity.ArticleActivity.A((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
    }
  }
}
