// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup along the bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** A {@link BasePopupView} at the bottom of the window, as wide as the window (up to getMaxWidth()). */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected boolean fillsWidth() {
        return true;
    }
}
