package com.pelritec.commune.ui.activity;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseBindingActivity;
import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.utils.permission.PermissionResult;

public final class PersonalPageObserver
implements Observer {
    public final int kind;
    public final Object target;

    /**
     * Any BaseBindingActivity is accepted, but kind 0 needs a PersonalPageActivity and any other
     * kind a SaveShareRoomPicActivity, or onChanged throws ClassCastException.
     */
    public PersonalPageObserver(BaseBindingActivity activity, int n) {
        this.kind = n;
        this.target = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            default: {
                SaveShareRoomPicActivity.onPermissionResult((SaveShareRoomPicActivity)this.target, (PermissionResult)object);
                return;
            }
            case 0: 
        }
        PersonalPageActivity.onFollowStateResponse((PersonalPageActivity)this.target, (BaseResponse)object);
    }
}
