package com.pelritec.commune.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseResponse;
import com.pelritec.commune.ui.fragment.index.IndexCommuneFragment;

/**
 * LiveData observer that sends each value to a fragment callback chosen by type. Type 0 expects a
 * SearchCommuneMemberDialogFragment, and every other type expects an IndexCommuneFragment.
 */
public final class FragmentResponseObserver implements Observer {
    public final Object fragment;
    public final int type;
    public FragmentResponseObserver(Fragment fragment,int type){
        this.type=type;
        this.fragment=fragment;
    }
    @Override
    public final void onChanged(Object object) {
        // Both callbacks cast the value to BaseResponse, so only BaseResponse values may be
        // posted.
        switch (type){
            case 0:{
                SearchCommuneMemberDialogFragment.onSearchResponse((SearchCommuneMemberDialogFragment) fragment,(BaseResponse) object);
                return;
            }
            default:{
                IndexCommuneFragment.onCommuneResponse((IndexCommuneFragment) fragment,(BaseResponse) object);
                return;
            }
        }
    }
}
