package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseResponse;

// Forwards an observed value to the IndexActivity handler selected by kind.
public final class IndexObserverDispatcher implements androidx.lifecycle.Observer {
  public final int kind;
  public final IndexActivity target;
  /**
   * Kind 0 expects a Bundle and goes to IndexActivity.g. Any other kind expects a BaseResponse and
   * goes to e.
   */
  public IndexObserverDispatcher(IndexActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.IndexActivity.g((com.pelritec.commune.ui.activity.IndexActivity) this.target, (android.os.Bundle) p0);
      break;
      default: com.pelritec.commune.ui.activity.IndexActivity.e((com.pelritec.commune.ui.activity.IndexActivity) this.target, (BaseResponse) p0);
      break;
    }
  }
}
