package com.pelritec.commune.ui.activity;

import android.view.View;

public final class ArticleSecondaryClickListener
implements View.OnClickListener {
    public final ArticleActivity activity;
    public final int kind;

    public ArticleSecondaryClickListener(ArticleActivity articleActivity, int n) {
        this.kind = n;
        this.activity = articleActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Any kind other than 0 is treated as share; kind 0 falls through to the follow-button
            // call below.
            default: {
                ArticleActivity.onShareClick((ArticleActivity)this.activity, (View)view);
                return;
            }
            case 0: 
        }
        ArticleActivity.onFollowButtonClick((ArticleActivity)this.activity, (View)view);
    }
}
