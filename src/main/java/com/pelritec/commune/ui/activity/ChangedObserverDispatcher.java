package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseBindingActivity;
import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.utils.permission.PermissionResult;

// Forwards an observed value, together with a fixed string, to the handler selected by kind.
public final class ChangedObserverDispatcher implements androidx.lifecycle.Observer {
    public final int kind;

    public final Object target;

    public final String argument;

    /**
     * The same argument string is passed on every change. Kind 0 needs an AboutUsActivity, any
     * other kind a ChannelPostListActivity.
     */
    public ChangedObserverDispatcher(BaseBindingActivity baseBindingActivity,
                                     String argument, int kind) {
        this.kind = kind;
        this.target = baseBindingActivity;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object p02) {
        // The value is cast too: a PermissionResult for kind 0, a BaseResponse otherwise.
        switch (this.kind) {
            case 0:
                AboutUsActivity$showUploadDialog$1.a((AboutUsActivity) this.target, this.argument, (PermissionResult) p02);
            break;
            default:
                ChannelPostListActivity.j((ChannelPostListActivity) this.target, this.argument, (BaseResponse) p02);
            break;
        }
    }
}
