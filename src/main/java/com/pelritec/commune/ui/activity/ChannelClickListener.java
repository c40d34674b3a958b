package com.pelritec.commune.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.commune.ui.dialog.CxLoginByPhonePopup;

public final class ChannelClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object value2;

    /**
     * Kind 0 expects a ChannelPostListActivity and two Strings; any other kind expects an
     * EditText, a TextView and the phone login popup, in that order.
     */
    public ChannelClickListener(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.target = object;
        this.value = object2;
        this.value2 = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CxLoginByPhonePopup.onSendCodeClick((EditText)this.target, (TextView)this.value, (CxLoginByPhonePopup)this.value2, (View)view);
                return;
            }
            case 0: 
        }
        ChannelPostListActivity.onFloatButtonClicked((ChannelPostListActivity)this.target, (String)this.value, (String)this.value2, (View)view);
    }
}
