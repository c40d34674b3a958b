package com.pelritec.commune.ui.fragment.index;

import androidx.lifecycle.Observer;

import com.pelritec.commune.base.BaseBindingFragment;
import com.pelritec.commune.base.BaseResponse;

public final class IndexFragmentObserver implements Observer {
    public final int type;
    public final Object fragment;
    /**
     * Any BaseBindingFragment is accepted here, but onChanged casts it by type. Type 0 needs an
     * IndexCommuneFragment with Boolean values, and other types need an IndexMessageFragment with
     * BaseResponse values.
     */
    public IndexFragmentObserver(BaseBindingFragment fragment, int type){
        this.type=type;
        this.fragment=fragment;
    }
    @Override
    public void onChanged(Object object) {
        switch (type){
            case 0:{
                IndexCommuneFragment.onFlagChanged((IndexCommuneFragment) fragment,(Boolean) object);
                return;
            }
            default:{
                IndexMessageFragment.onMessageResponse((IndexMessageFragment) fragment,(BaseResponse) object);
            }
        }
    }
}
