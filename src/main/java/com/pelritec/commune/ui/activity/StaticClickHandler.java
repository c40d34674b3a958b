package com.pelritec.commune.ui.activity;

import android.view.View;

import com.pelritec.commune.ui.dialog.CxAppAccessPopup;

// Shared click listeners that need no target; kind selects the handler.
public final class StaticClickHandler implements View.OnClickListener {
    public final int kind;

    /**
     * One shared instance can serve many views, since it holds no per-view state and gets only the
     * clicked view.
     */
    public static final StaticClickHandler accountSecurityHandler = new StaticClickHandler(0);

    public static final StaticClickHandler memberListHandler = new StaticClickHandler(1);

    public static final StaticClickHandler appAccessHandler = new StaticClickHandler(2);

    /**
     * Kind 0 selects the AccountSecurityActivity handler and 1 the MemberListActivity one; any
     * other value the CxAppAccessPopup one.
     */
    public StaticClickHandler(int kind) {
        this.kind=kind;
    }

    @Override
    public final void onClick(View p0) {
        switch (this.kind) {
            case 0:
                AccountSecurityActivity.e(p0);
            break;
            case 1:
                MemberListActivity.j(p0);
            break;
            default:
                CxAppAccessPopup.g(p0);
            break;
        }
    }
}
