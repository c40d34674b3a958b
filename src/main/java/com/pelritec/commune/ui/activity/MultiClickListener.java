package com.pelritec.commune.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.pelritec.commune.model.LikeModel;
import com.pelritec.commune.ui.dialog.CxLoginChoosePopup;
import com.pelritec.commune.ui.dialog.LoadImageDialogFragment;

public final class MultiClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * The target and value types vary by kind: 0 takes an activity and a LikeModel, 1 an activity
     * and a String, 2 a CheckBox and the popup, and any other a dialog fragment and a String.
     */
    public MultiClickListener(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.value = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                LoadImageDialogFragment.onSaveClicked((LoadImageDialogFragment)this.target, (String)this.value, (View)view);
                return;
            }
            case 2: {
                CxLoginChoosePopup.onOtherLoginClick((CheckBox)this.target, (CxLoginChoosePopup)this.value, (View)view);
                return;
            }
            case 1: {
                ChannelPostListActivity.onJoinClicked((ChannelPostListActivity)this.target, (String)this.value, (View)view);
                return;
            }
            // Only kind 0 reaches the question handler below.
            case 0: 
        }
        ArticleActivity.onQuestionClick((ArticleActivity)this.target, (LikeModel)this.value, (View)view);
    }
}
