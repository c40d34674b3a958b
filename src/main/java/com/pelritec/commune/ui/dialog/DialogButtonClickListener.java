package com.pelritec.commune.ui.dialog;

import android.view.View;

// Forwards a click to the dialog handler chosen by type.
public final class DialogButtonClickListener implements View.OnClickListener{
    /**
     * target must be an instance of the dialog class that type selects, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    public final int type;
    public DialogButtonClickListener(Object target,int type){
        this.type=type;
        this.target=target;
    }
    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 each have their own case; every other value is treated as an
        // UpdateVersionDialog.
        switch (type){
            case 0:{
                CommentOperationDialogFragment.handleButtonClick((CommentOperationDialogFragment) target,view);
                return;
            }
            case 1:{
                CommuneSettingDialogFragment.handleButtonClick((CommuneSettingDialogFragment) target,view);
                return;
            }
            case 2:{
                ShareDialogFragment.handleButtonClick((ShareDialogFragment) target,view);
                return;
            }
            default:{
                UpdateVersionDialog.handleButtonClick((UpdateVersionDialog) target,view);
                return;
            }
        }
    }
}
