package com.pelritec.commune.ui.activity;

import android.view.View;

public final class ArticleOperationClickListener
implements View.OnClickListener {
    public final ArticleActivity activity;
    public final int kind;

    public ArticleOperationClickListener(ArticleActivity articleActivity, int n) {
        this.kind = n;
        this.activity = articleActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Every kind except 0 runs the avatar handler; only 0 reaches the author-info call
            // after the switch.
            default: {
                ArticleActivity.onUserAvatarClick((ArticleActivity)this.activity, (View)view);
                return;
            }
            case 0: 
        }
        ArticleActivity.onAuthorInfoClick((ArticleActivity)this.activity, (View)view);
    }
}
