package com.pelritec.commune.ui.activity;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.ui.dialog.CommentInputDialogFragment;
import com.pelritec.commune.ui.fragment.PostListFragment;
import com.pelritec.commune.ui.fragment.index.IndexCommuneDiscoveryFragment;
import com.pelritec.commune.ui.fragment.index.IndexCommuneFragment;
import com.pelritec.commune.ui.fragment.index.IndexMineFragment;
import com.pelritec.commune.utils.permission.PermissionResult;

/**
 * LiveData observer that routes each emitted value by kind; the value and target types must match
 * the chosen branch or onChanged throws ClassCastException.
 */
public final class MultiObserver
implements Observer {
    public final int kind;
    public final Object target;

    public MultiObserver(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            // Kinds below 0 or above 6 land here; it is the only branch that casts the value to
            // PermissionResult rather than BaseResponse.
            default: {
                IndexMineFragment.onPermissionResult((IndexMineFragment)this.target, (PermissionResult)object);
                return;
            }
            case 6: {
                IndexCommuneFragment.onJoinCommuneResponse((IndexCommuneFragment)this.target, (BaseResponse)object);
                return;
            }
            case 5: {
                IndexCommuneDiscoveryFragment.onCommuneListChanged((IndexCommuneDiscoveryFragment)this.target, (BaseResponse)object);
                return;
            }
            case 4: {
                PostListFragment.onCollectedListResponse((PostListFragment)this.target, (BaseResponse)object);
                return;
            }
            case 3: {
                CommentInputDialogFragment.handleCreateCommentResult((CommentInputDialogFragment)this.target, (BaseResponse)object);
                return;
            }
            case 2: {
                PushArticleActivity.onPushArticleResult((PushArticleActivity)this.target, (BaseResponse)object);
                return;
            }
            case 1: {
                PersonalPageActivity.onShutUpInfoResponse((PersonalPageActivity)this.target, (BaseResponse)object);
                return;
            }
            // Case 0 breaks out of the switch to the MemberListActivity call below.
            case 0: 
        }
        MemberListActivity.onQuitCommuneResult((MemberListActivity)this.target, (BaseResponse)object);
    }
}
