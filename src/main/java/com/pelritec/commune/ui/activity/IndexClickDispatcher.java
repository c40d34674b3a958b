package com.pelritec.commune.ui.activity;

import android.view.View;

// Forwards a click to the IndexActivity handler selected by kind.
public final class IndexClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final IndexActivity target;
  /**
   * Kind 0 sends the click to IndexActivity.t; every other kind sends it to IndexActivity.j.
   */
  public IndexClickDispatcher(IndexActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.IndexActivity.t((com.pelritec.commune.ui.activity.IndexActivity) this.target, p0);
      break;
      default: com.pelritec.commune.ui.activity.IndexActivity.j((com.pelritec.commune.ui.activity.IndexActivity) this.target, p0);
      break;
    }
  }
}
