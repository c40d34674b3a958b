package com.pelritec.commune.ui.fragment;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;

public final class PostListLoadObserver implements Observer {
    public final PostListFragment fragment;
    public final int type;
    public PostListLoadObserver(PostListFragment fragment,int type){
        this.type=type;
        this.fragment=fragment;
    }
    @Override
    public final void onChanged(Object object) {
        // Type 0 goes to onLoadResponse and every other type to onLoadMoreResponse. Both expect a
        // BaseResponse.
        switch (type){
            case 0:{
                PostListFragment.onLoadResponse(fragment,(BaseResponse) object);
                return;
            }
            default:{
                PostListFragment.onLoadMoreResponse(fragment,(BaseResponse) object);
                return;
            }
        }
    }
}
