// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): the builder of loading popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

public final class XPopup {

    private XPopup() {}

    /** Collects the behaviour flags ({@link PopupInfo}) and makes the popup. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This builder only stores hasStatusBarShadow in this stub and nothing draws it, unlike
         * XPopup, which shades the status bar when it is set.
         */
        public Builder hasStatusBarShadow(boolean value) {
            info.hasStatusBarShadow = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.isDismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.isDismissOnTouchOutside = value;
            return this;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            popup.popupInfo = info;
            return popup;
        }
    }
}
