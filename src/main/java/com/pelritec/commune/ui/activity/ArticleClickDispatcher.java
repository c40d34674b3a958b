package com.pelritec.commune.ui.activity;

import android.view.View;

// Forwards a click to the ArticleActivity handler selected by kind.
public final class ArticleClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final ArticleActivity target;
  /**
   * Kind 0 sends the click to ArticleActivity.h; every other kind sends it to ArticleActivity.z.
   */
  public ArticleClickDispatcher(ArticleActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.ArticleActivity.h((com.pelritec.commune.ui.activity.ArticleActivity) this.target, p0);
      break;
      default: com.pelritec.commune.ui.activity.ArticleActivity.z((com.pelritec.commune.ui.activity.ArticleActivity) this.target, p0);
      break;
    }
  }
}
