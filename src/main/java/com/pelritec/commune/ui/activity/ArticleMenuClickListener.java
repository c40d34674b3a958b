package com.pelritec.commune.ui.activity;

import android.view.View;

public final class ArticleMenuClickListener
implements View.OnClickListener {
    public final ArticleActivity activity;
    public final int kind;

    public ArticleMenuClickListener(ArticleActivity articleActivity, int n) {
        this.kind = n;
        this.activity = articleActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds other than 0 and 1 mean favorite; 1 means join, and 0 leaves the switch for
            // the back handler.
            default: {
                ArticleActivity.onFavoriteClick((ArticleActivity)this.activity, (View)view);
                return;
            }
            case 1: {
                ArticleActivity.onJoinClick((ArticleActivity)this.activity, (View)view);
                return;
            }
            case 0: 
        }
        ArticleActivity.onBackClick((ArticleActivity)this.activity, (View)view);
    }
}
