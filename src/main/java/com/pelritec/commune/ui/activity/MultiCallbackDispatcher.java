package com.pelritec.commune.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import com.pelritec.commune.weight.RichTextEditor;

import java.util.Map;

import o2.h1;
import o2.j1_2;
import o2.p0;

import o3.f0_2;

// One callback object serving several interfaces; kind selects the behaviour.
public final class MultiCallbackDispatcher implements androidx.fragment.app.FragmentResultListener, RichTextEditor.EditorListener, o2.l0_2.e_2, k4.o_2.a_2, t2.l_2, f0_2.a_2 {
  public final int kind;
  public final Object target;
  public MultiCallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Valid only when target is a p0. Returns exactly one extractor, picked by whether the factory
   * accepts that format.
   */
  public t2.h_2[] b() {
    p0 format = (p0) this.target;
    t2.h_2[] extractors = new t2.h_2[1];
    y3.i_2 factory = y3.i_2.a;
    extractors[0] = factory.b(format) ? new y3.j_2(factory.a(format), format) : new o3.l_2.b_2(format);
    return extractors;
  }

  @Override
  public t2.h_2[] d(Uri uri, Map map) {
    return b();
  }

  @Override
  public void invoke(Object p0) {
    // Kinds 4 and 5 are named here; every other kind casts target to p2.b_2.a_2 and the argument
    // to p2.b_2.
    switch (this.kind) {
      case 4: {
        h1 playbackInfo = (h1) this.target;
        ((j1_2.d_2) p0).onPlaybackParametersChanged(playbackInfo.n);
        break;
      }
      case 5: {
        l4.o_2 videoSize = (l4.o_2) this.target;
        ((j1_2.d_2) p0).onVideoSizeChanged(videoSize);
        break;
      }
      default: {
        p2.b_2.a_2 eventTime = (p2.b_2.a_2) this.target;
        ((p2.b_2) p0).V(eventTime);
        break;
      }
    }
  }

  @Override
  public void onFragmentResult(String p0, Bundle p1) {
    // Kind 0 goes to ChannelPostListActivity and all others to IndexActivity, so one kind value
    // can mean different targets across these methods.
    switch (this.kind) {
      case 0: ChannelPostListActivity.k((ChannelPostListActivity) this.target, p0, p1);
      break;
      default: IndexActivity.h((IndexActivity) this.target, p0, p1);
      break;
    }
  }
}
