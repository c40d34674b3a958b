package com.pelritec.commune.ui.activity;

import com.pelritec.commune.base.BaseBindingActivity;
import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.model.CommuneUserDataModel;
import com.pelritec.commune.model.MessageCountModel;

// Forwards an observed value to the activity handler selected by kind.
public final class ActivityObserverDispatcher implements androidx.lifecycle.Observer {
    public final int kind;

    public final Object target;

    /**
     * Kind 0 is FollowActivity, 1 IndexActivity, 2 MemberFollowListActivity, and any other
     * PersonalPageActivity. The observed value must also fit that kind's cast.
     */
    public ActivityObserverDispatcher(BaseBindingActivity baseBindingActivity, int kind) {
        this.kind = kind;
        this.target = baseBindingActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0:
                FollowActivity.f((FollowActivity) this.target, (BaseResponse) p0);
            break;
            case 1:
                IndexActivity.k((IndexActivity) this.target, (MessageCountModel) p0);
            break;
            case 2:
                MemberFollowListActivity.g((MemberFollowListActivity) this.target, (BaseResponse) p0);
            break;
            default:
                PersonalPageActivity.n((PersonalPageActivity) this.target, (CommuneUserDataModel) p0);
            break;
        }
    }
}
