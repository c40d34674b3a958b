package com.pelritec.commune.ui.activity;

import androidx.activity.result.ActivityResult;

import com.pelritec.commune.ui.fragment.index.IndexCommuneFragment;

// Forwards an activity result to the handler selected by kind.
public final class ActivityResultDispatcher implements androidx.activity.result.ActivityResultCallback {
  public final int kind;
  public final Object target;
  /**
   * Kind 0 needs a ChannelPostListActivity target and any other kind an IndexCommuneFragment; the
   * result is cast to ActivityResult in both.
   */
  public ActivityResultDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onActivityResult(Object p0) {
    switch (this.kind) {
      case 0: ChannelPostListActivity.i((ChannelPostListActivity) this.target, (ActivityResult) p0);
      break;
      default: IndexCommuneFragment.f((IndexCommuneFragment) this.target, (ActivityResult) p0);
      break;
    }
  }
}
