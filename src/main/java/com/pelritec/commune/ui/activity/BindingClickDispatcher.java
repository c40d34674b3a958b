package com.pelritec.commune.ui.activity;

import android.view.View;

import com.pelritec.commune.base.BaseBindingActivity;

// Forwards a click to the activity handler selected by kind.
public final class BindingClickDispatcher implements View.OnClickListener {
    public final int kind;

    public final Object target;

    /**
     * Kinds 0, 1 and 2 go to CommuneSetNickNameActivity, IDCarAuthActivity and IndexActivity; any
     * other value goes to MemberListActivity.
     */
    public BindingClickDispatcher(BaseBindingActivity baseBindingActivity, int kind) {
        this.kind = kind;
        this.target = baseBindingActivity;
    }

    @Override
    public final void onClick(View p0) {
        switch (this.kind) {
            case 0:
                CommuneSetNickNameActivity.f((CommuneSetNickNameActivity) this.target, p0);
            break;
            case 1:
                IDCarAuthActivity.e((IDCarAuthActivity) this.target, p0);
            break;
            case 2:
                IndexActivity.w((IndexActivity) this.target, p0);
            break;
            default:
                MemberListActivity.h((MemberListActivity) this.target, p0);
            break;
        }
    }
}
