package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;

// Forwards a response to the ArticleActivity handler selected by kind.
public final class ArticleResponseObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final ArticleActivity target;
  /**
   * Kind 0 sends the response to ArticleActivity.e and any other kind to k. The value must be a
   * BaseResponse or the cast throws.
   */
  public ArticleResponseObserver(ArticleActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.ArticleActivity.e((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
      default: com.pelritec.commune.ui.activity.ArticleActivity.k((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
    }
  }
}
