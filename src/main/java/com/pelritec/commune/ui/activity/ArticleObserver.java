package com.pelritec.commune.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;

public final class ArticleObserver
implements Observer {
    public final ArticleActivity activity;
    public final int kind;

    public ArticleObserver(ArticleActivity articleActivity, int n) {
        this.kind = n;
        this.activity = articleActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // Kind 0 receives Bundle events and every other kind receives BaseResponse, so one
        // instance must observe only the matching LiveData.
        switch (this.kind) {
            default: {
                ArticleActivity.onFavoriteResult((ArticleActivity)this.activity, (BaseResponse)object);
                return;
            }
            case 0: 
        }
        ArticleActivity.onFollowStateChangedEvent((ArticleActivity)this.activity, (Bundle)object);
    }
}
