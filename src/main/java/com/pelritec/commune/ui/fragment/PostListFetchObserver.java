package com.pelritec.commune.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;

public final class PostListFetchObserver implements Observer {
    public final int type;
    public final PostListFragment fragment;
    public PostListFetchObserver(PostListFragment fragment,int type){
        this.fragment=fragment;
        this.type=type;
    }
    @Override
    public final void onChanged(Object object) {
        // Type 0 expects a BaseResponse and every other type a Bundle. Observing the wrong
        // LiveData throws ClassCastException.
        switch (type){
            case 0:{
                PostListFragment.onFetchResponse(fragment,(BaseResponse) object);
                return;
            }
            default:{
                PostListFragment.onFetchEvent(fragment,(Bundle) object);
            }
        }
    }
}
