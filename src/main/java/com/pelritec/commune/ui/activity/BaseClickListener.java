package com.pelritec.commune.ui.activity;

import android.view.View;

import com.pelritec.commune.base.BaseBindingActivity;

public final class BaseClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target type depends on kind: 0 ArticleActivity, 1 CommuneSetNickNameActivity, 2
     * MemberFollowListActivity, any other PersonalPageActivity. A mismatch throws
     * ClassCastException on click.
     */
    public BaseClickListener(BaseBindingActivity activity, int n) {
        this.kind = n;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                PersonalPageActivity.onBackClick((PersonalPageActivity)this.target, (View)view);
                return;
            }
            case 2: {
                MemberFollowListActivity.onBackClick((MemberFollowListActivity)this.target, (View)view);
                return;
            }
            case 1: {
                CommuneSetNickNameActivity.clearInputText((CommuneSetNickNameActivity)this.target, (View)view);
                return;
            }
            case 0: 
        }
        ArticleActivity.onNickNameClick((ArticleActivity)this.target, (View)view);
    }
}
