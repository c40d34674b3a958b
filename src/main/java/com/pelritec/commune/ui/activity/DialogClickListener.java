package com.pelritec.commune.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.pelritec.commune.ui.dialog.CxLoginByPhonePopup;

public final class DialogClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object value2;

    /**
     * Kind 0 expects an activity and two Strings; any other kind expects two EditTexts and then
     * the popup. The argument order must match the handler's parameters.
     */
    public DialogClickListener(Object object, Object object2, Object object3, int n) {
        this.kind = n;
        this.target = object;
        this.value = object2;
        this.value2 = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                CxLoginByPhonePopup.onLoginClick((EditText)this.target, (EditText)this.value, (CxLoginByPhonePopup)this.value2, (View)view);
                return;
            }
            case 0: 
        }
        PushArticleActivity.onPushClick((PushArticleActivity)this.target, (String)this.value, (String)this.value2, (View)view);
    }
}
