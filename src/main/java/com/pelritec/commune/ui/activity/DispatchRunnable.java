package com.pelritec.commune.ui.activity;

import com.drake.brv.PageRefreshLayout;
import com.drake.brv.PageRefreshLayout$onBindViewHolderListener$1;
import com.drake.statelayout.StateLayout;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import t3.m;

/**
 * Runs one of seven deferred actions chosen by kind; target must have the type that kind casts to,
 * or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArticleActivity.runScrollToComment((ArticleActivity) this.target);
                return;
            }
            case 1: {
                PageRefreshLayout$onBindViewHolderListener$1.a((PageRefreshLayout) this.target);
                return;
            }
            case 2: {
                StateLayout.a((Function0) this.target);
                return;
            }
            case 3: {
                // stores the state under event 1028, queues and flushes the event, then calls c() on the queue
                p2.i0_2 host = (p2.i0_2) this.target;
                p2.b_2.a_2 state = host.J();
                p2.y_2 event = new p2.y_2(state, 1);
                // The state is put into e before the event is queued, so it is already stored when
                // the queue flushes.
                host.e.put(1028, state);
                k4.o_2 queue = host.f;
                queue.b(1028, event);
                queue.a();
                host.f.c();
                return;
            }
            case 4: {
                m owner = (m) this.target;
                Set<Integer> types = m.a0;
                owner.D();
                return;
            }
            case 5: {
                SsMediaSource mediaSource = (SsMediaSource) this.target;
                int n = SsMediaSource.A;
                mediaSource.z();
                return;
            }
            // Any kind other than 0–5, including negatives, falls through to the DefaultTimeBar
            // call below.
            default: 
        }
        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
        int n = DefaultTimeBar.R;
        defaultTimeBar.h(false);
    }
}
