package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.model.ArticleModel;

// Forwards an observed value to the ArticleActivity handler selected by kind.
public final class ArticleModelObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final ArticleActivity target;
  /**
   * Kind 0 expects an ArticleModel and goes to ArticleActivity.f. Any other kind expects a
   * BaseResponse and goes to p.
   */
  public ArticleModelObserver(ArticleActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.ArticleActivity.f((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (ArticleModel) p0);
      break;
      default: com.pelritec.commune.ui.activity.ArticleActivity.p((com.pelritec.commune.ui.activity.ArticleActivity) this.target, (BaseResponse) p0);
      break;
    }
  }
}
