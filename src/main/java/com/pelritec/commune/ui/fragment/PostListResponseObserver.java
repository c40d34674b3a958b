package com.pelritec.commune.ui.fragment;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;

/**
 * Type 0 passes each value to onPostListResponse and every other type to onPostActionResponse.
 * Both casts require a BaseResponse.
 */
public final class PostListResponseObserver implements Observer {
    public final PostListFragment fragment;
    public final int type;
    public PostListResponseObserver(PostListFragment fragment,int type){
        this.type=type;
        this.fragment=fragment;
    }
    @Override
    public final void onChanged(Object object) {
        switch (type){
            case 0:{
                PostListFragment.onPostListResponse(fragment,(BaseResponse) object);
                return;
            }
            default:{
                PostListFragment.onPostActionResponse(fragment,(BaseResponse) object);
            }
        }
    }
}
