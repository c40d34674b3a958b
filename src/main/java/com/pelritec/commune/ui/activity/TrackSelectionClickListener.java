package com.pelritec.commune.ui.activity;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import i4.m;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import o2.j1_2;

public final class TrackSelectionClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object value2;

    public TrackSelectionClickListener(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.target = object;
        this.value = object2;
        this.value2 = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // Kinds other than 0 apply the track the user picked. In that case target, value
                // and value2 must be the controller, the track group info and the option.
                StyledPlayerControlView.l_2 trackSelectionController = (StyledPlayerControlView.l_2)this.target;
                o3.r0_2 trackGroupInfo = (o3.r0_2)this.value;
                StyledPlayerControlView.k_2 trackOption = (StyledPlayerControlView.k_2)this.value2;
                j1_2 playerHost = trackSelectionController.this$0.Q;
                // With no player attached, the click does nothing and the dialog stays open.
                if (playerHost == null) return;
                m trackParameters = playerHost.N();
                l5.y_2 overrideMap = trackParameters.x.a;
                // Edits go to a new HashMap, so the map read from trackParameters is not modified
                // here.
                HashMap hashMap = new HashMap<>(overrideMap);
                // the chosen entry replaces every entry with the same b() value
                i4.l_2.b_2 entry = new i4.l_2.b_2(trackGroupInfo, l5.w_2.r(Integer.valueOf(trackOption.b)));
                int n = entry.b();
                Iterator iterator = hashMap.values().iterator();
                while (iterator.hasNext()) {
                    if (((i4.l_2.b_2)iterator.next()).b() != n) continue;
                    iterator.remove();
                }
                hashMap.put(entry.a, entry);
                i4.l_2 trackOverrides = new i4.l_2(hashMap, null);
                HashSet hashSet = new HashSet<>(trackParameters.y);
                hashSet.remove(trackOption.a.c);
                j1_2 playerHost2 = trackSelectionController.this$0.Q;
                // Q is read again; if it became null since the check above, this throws
                // NullPointerException instead of returning quietly.
                Objects.requireNonNull(playerHost2);
                playerHost2.T(trackParameters.b().f(trackOverrides).d(hashSet).a());
                trackSelectionController.c(trackOption.c);
                trackSelectionController.this$0.o0.dismiss();
                return;
            }
            case 0: 
        }
        PushArticleActivity.onBackClick((PushArticleActivity)this.target, (String)this.value, (String)this.value2, (View)view);
    }
}
