package com.pelritec.commune.ui.activity;

import android.view.View;

import com.pelritec.commune.ui.dialog.CommuneSettingDialogFragment;
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog;
import com.pelritec.commune.ui.dialog.CxLoginChoosePopup;
import com.pelritec.commune.ui.dialog.ShareDialogFragment;
import com.pelritec.commune.ui.fragment.LogoffRightsInterestsFragment;
import com.pelritec.commune.ui.fragment.index.IndexMessageFragment;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.luck.picture.lib.R;

import i4.m;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import o2.j1_2;

/**
 * Routes clicks for kinds 0–11 to screen and dialog handlers; unlisted kinds reset track selection
 * to automatic in the player control view.
 */
public final class SecondaryClickDispatcher
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SecondaryClickDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // Here the target must be the StyledPlayerControlView.b_2 listener; its outer view
                // supplies the player, the name adapter and the dialog.
                StyledPlayerControlView.b_2 autoTrackSelectionListener = (StyledPlayerControlView.b_2)this.target;
                j1_2 playerHost = autoTrackSelectionListener.this$0$.Q;
                // With no player, nothing changes and the dialog is not dismissed.
                if (playerHost == null) return;
                m trackParameters = playerHost.N();
                l5.y_2 overrideMap = trackParameters.x.a;
                // Overrides are removed from a copy, leaving the map held by trackParameters
                // untouched.
                HashMap hashMap = new HashMap<>(overrideMap);
                // drops every entry whose b() is 1 and labels slot 1 as automatic
                Iterator iterator = hashMap.values().iterator();
                while (iterator.hasNext()) {
                    if (((i4.l_2.b_2)iterator.next()).b() != 1) continue;
                    iterator.remove();
                }
                i4.l_2 trackOverrides = new i4.l_2(hashMap, null);
                HashSet hashSet = new HashSet<>(trackParameters.y);
                // The value 1 here is the same one the loop above filters on; both must change
                // together.
                hashSet.remove(1);
                j1_2 playerHost2 = autoTrackSelectionListener.this$0$.Q;
                int n = k4.e0_2.a;
                playerHost2.T(trackParameters.b().f(trackOverrides).d(hashSet).a());
                StyledPlayerControlView controlView = autoTrackSelectionListener.this$0$;
                StyledPlayerControlView.h_2 trackNameAdapter = controlView.m0;
                String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                // Slot 1 of the adapter's name array gets the localized auto label, so the menu
                // reflects the cleared choice once the dialog closes.
                trackNameAdapter.b[1] = string;
                autoTrackSelectionListener.this$0$.o0.dismiss();
                return;
            }
            case 11: {
                IndexMessageFragment.onNotifySettingsClick((IndexMessageFragment)this.target, (View)view);
                return;
            }
            case 10: {
                LogoffRightsInterestsFragment.onNextClick((LogoffRightsInterestsFragment)this.target, (View)view);
                return;
            }
            case 9: {
                ShareDialogFragment.onCancelClick((ShareDialogFragment)this.target, (View)view);
                return;
            }
            case 8: {
                CxLoginChoosePopup.openConvention((CxLoginChoosePopup)this.target, (View)view);
                return;
            }
            case 7: {
                ConfirmBottomDialog.onConfirmClick((ConfirmBottomDialog)this.target, (View)view);
                return;
            }
            case 6: {
                CommuneSettingDialogFragment.onCancelClick((CommuneSettingDialogFragment)this.target, (View)view);
                return;
            }
            case 5: {
                SaveShareRoomPicActivity.onCancelClick((SaveShareRoomPicActivity)this.target, (View)view);
                return;
            }
            case 4: {
                MyCollectedActivity.openPostListChannel((MyCollectedActivity)this.target, (View)view);
                return;
            }
            case 3: {
                LogoffActivity.onBackClick((LogoffActivity)this.target, (View)view);
                return;
            }
            case 2: {
                IndexActivity.onExplainClick((IndexActivity)this.target, (View)view);
                return;
            }
            case 1: {
                FollowActivity.onSeeMoreClick((FollowActivity)this.target, (View)view);
                return;
            }
            // Kind 0 skips to the channel post list back handler below the switch.
            case 0: 
        }
        ChannelPostListActivity.onBackClicked((ChannelPostListActivity)this.target, (View)view);
    }
}
