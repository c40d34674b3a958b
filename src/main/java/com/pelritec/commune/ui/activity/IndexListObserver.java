package com.pelritec.commune.ui.activity;

// Forwards an observed value to the IndexActivity handler selected by kind.
public final class IndexListObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final IndexActivity target;
  /**
   * Kind 0 expects a Bundle and goes to IndexActivity.q. Any other kind expects a List and goes to
   * i.
   */
  public IndexListObserver(IndexActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object p0) {
    switch (this.kind) {
      case 0: com.pelritec.commune.ui.activity.IndexActivity.q((com.pelritec.commune.ui.activity.IndexActivity) this.target, (android.os.Bundle) p0);
      break;
      default: com.pelritec.commune.ui.activity.IndexActivity.i((com.pelritec.commune.ui.activity.IndexActivity) this.target, (java.util.List) p0);
      break;
    }
  }
}
