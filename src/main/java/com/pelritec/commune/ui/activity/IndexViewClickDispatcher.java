package com.pelritec.commune.ui.activity;

import android.view.View;

// Forwards a click to the IndexActivity handler selected by kind.
public final class IndexViewClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final IndexActivity target;
  /**
   * Kind 0 goes to IndexActivity.l, 1 to v, and any other value to o. The clicked view is passed
   * on unchanged.
   */
  public IndexViewClickDispatcher(IndexActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.IndexActivity.l((com.pelritec.commune.ui.activity.IndexActivity) this.target, p0);
      break;
      case 1: com.pelritec.commune.ui.activity.IndexActivity.v((com.pelritec.commune.ui.activity.IndexActivity) this.target, p0);
      break;
      default: com.pelritec.commune.ui.activity.IndexActivity.o((com.pelritec.commune.ui.activity.IndexActivity) this.target, p0);
      break;
    }
  }
}
