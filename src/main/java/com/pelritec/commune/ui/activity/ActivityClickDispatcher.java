package com.pelritec.commune.ui.activity;

import android.view.View;

import com.pelritec.commune.ui.dialog.CommentOperationDialogFragment;
import com.pelritec.commune.ui.dialog.CommuneSettingDialogFragment;
import com.pelritec.commune.ui.dialog.CxLoginChoosePopup;
import com.pelritec.commune.ui.dialog.LoadImageDialogFragment;
import com.pelritec.commune.ui.dialog.ShareDialogFragment;
import com.pelritec.commune.ui.fragment.LogoffFragment;

/**
 * Maps each kind from 0 to 12 to one screen's click handler. The target passed in must be of that
 * handler's class, or onClick throws ClassCastException.
 */
public final class ActivityClickDispatcher
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // Kinds above 12 or below 0 all reach the logoff "next" handler, so a new kind
                // needs its own case before it is used.
                LogoffFragment.onNextClick((LogoffFragment)this.target, (View)view);
                return;
            }
            case 12: {
                ShareDialogFragment.onCopyUrlClick((ShareDialogFragment)this.target, (View)view);
                return;
            }
            case 11: {
                LoadImageDialogFragment.onCancelClicked((LoadImageDialogFragment)this.target, (View)view);
                return;
            }
            case 10: {
                CxLoginChoosePopup.openProtocol((CxLoginChoosePopup)this.target, (View)view);
                return;
            }
            case 9: {
                CommuneSettingDialogFragment.onClearMsgClick((CommuneSettingDialogFragment)this.target, (View)view);
                return;
            }
            case 8: {
                CommentOperationDialogFragment.onCancelClick((CommentOperationDialogFragment)this.target, (View)view);
                return;
            }
            case 7: {
                SaveShareRoomPicActivity.onSaveClick((SaveShareRoomPicActivity)this.target, (View)view);
                return;
            }
            case 6: {
                PushArticleActivity.onImageButtonClick((PushArticleActivity)this.target, (View)view);
                return;
            }
            case 5: {
                PersonalPageActivity.onMenuClick((PersonalPageActivity)this.target, (View)view);
                return;
            }
            case 4: {
                MemberListActivity.onSearchClick((MemberListActivity)this.target, (View)view);
                return;
            }
            case 3: {
                FollowActivity.onBackClick((FollowActivity)this.target, (View)view);
                return;
            }
            case 2: {
                CommuneSetNickNameActivity.submitNickName((CommuneSetNickNameActivity)this.target, (View)view);
                return;
            }
            case 1: {
                ChannelContentActivity.onBackClicked((ChannelContentActivity)this.target, (View)view);
                return;
            }
            // Kind 0 leaves the switch and runs the comment-button handler after it.
            case 0: 
        }
        ArticleActivity.onCommentButtonClick((ArticleActivity)this.target, (View)view);
    }
}
