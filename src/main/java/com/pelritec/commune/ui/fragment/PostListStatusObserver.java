package com.pelritec.commune.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;

public final class PostListStatusObserver implements Observer {
    public final PostListFragment fragment;
    public final int type;
    public PostListStatusObserver(PostListFragment fragment,int type){
        this.type=type;
        this.fragment=fragment;
    }
    @Override
    public final void onChanged(Object object) {
        // Type 0 takes a BaseResponse and every other type a Bundle. Each instance must be bound
        // to LiveData of the matching value type.
        switch (type){
            case 0:{
                PostListFragment.onStatusResponse(fragment,(BaseResponse) object);
                return;
            }
            default:{
                PostListFragment.onStatusEvent(fragment,(Bundle) object);
                return;
            }
        }
    }
}
