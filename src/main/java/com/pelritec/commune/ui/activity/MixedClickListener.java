package com.pelritec.commune.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.pelritec.commune.model.LikeModel;
import com.pelritec.commune.ui.dialog.CxLoginChoosePopup;

public final class MixedClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Kind 0 takes an ArticleActivity and a LikeModel, 1 and 2 an activity and a String, and any
     * other a CheckBox and the login popup.
     */
    public MixedClickListener(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.value = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CxLoginChoosePopup.onWechatLoginClick((CheckBox)this.target, (CxLoginChoosePopup)this.value, (View)view);
                return;
            }
            case 2: {
                IndexActivity.onUnJoinCommuneClick((IndexActivity)this.target, (String)this.value, (View)view);
                return;
            }
            case 1: {
                ChannelPostListActivity.onTitleUserClicked((ChannelPostListActivity)this.target, (String)this.value, (View)view);
                return;
            }
            // Kind 0 exits the switch to the not-like call; every unlisted kind goes to WeChat
            // login.
            case 0: 
        }
        ArticleActivity.onNotLikeClick((ArticleActivity)this.target, (LikeModel)this.value, (View)view);
    }
}
