// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), which needs a mobile network: the look of the login page (kept only).
package com.mobile.auth.gatewayauth;

/** Sizes are in dp, as the app passes them; paths name drawables. */
public class AuthUIConfig {
    public int webViewStatusBarColor, logoOffsetY, logoWidth, logoHeight, numFieldOffsetY, numberSizeDp;
    public int sloganOffsetY, sloganTextSizeDp, logBtnOffsetY, logBtnHeight, logBtnMarginLeftAndRight, logBtnTextSizeDp;
    public int dialogWidth, dialogHeight, screenOrientation;
    public boolean logoHidden, navHidden, navReturnHidden, checkboxHidden, sloganHidden, switchAccHidden, privacyState, dialogBottom;
    public String logoImgPath, sloganText, logBtnBackgroundPath, pageBackgroundPath, vendorPrivacyPrefix, vendorPrivacySuffix;
    /** {enter animation of the page, exit animation of the screen below} when the page opens / closes. */
    public String[] authPageActIn, authPageActOut;

    /**
     * Every setter in this stub only stores its value in the config, and no login page is ever
     * laid out from them. The SDK uses these values to build its one-key login page.
     */
    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setWebViewStatusBarColor(int v) { c.webViewStatusBarColor = v; return this; }
        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }
        public Builder setNavHidden(boolean v) { c.navHidden = v; return this; }
        public Builder setNavReturnHidden(boolean v) { c.navReturnHidden = v; return this; }
        public Builder setCheckboxHidden(boolean v) { c.checkboxHidden = v; return this; }
        public Builder setSloganHidden(boolean v) { c.sloganHidden = v; return this; }
        public Builder setSwitchAccHidden(boolean v) { c.switchAccHidden = v; return this; }
        public Builder setPrivacyState(boolean v) { c.privacyState = v; return this; }
        public Builder setLogoImgPath(String v) { c.logoImgPath = v; return this; }
        public Builder setLogoOffsetY(int v) { c.logoOffsetY = v; return this; }
        public Builder setLogoWidth(int v) { c.logoWidth = v; return this; }
        public Builder setLogoHeight(int v) { c.logoHeight = v; return this; }
        public Builder setNumFieldOffsetY(int v) { c.numFieldOffsetY = v; return this; }
        public Builder setNumberSizeDp(int v) { c.numberSizeDp = v; return this; }
        public Builder setSloganText(String v) { c.sloganText = v; return this; }
        public Builder setSloganOffsetY(int v) { c.sloganOffsetY = v; return this; }
        public Builder setSloganTextSizeDp(int v) { c.sloganTextSizeDp = v; return this; }
        public Builder setLogBtnOffsetY(int v) { c.logBtnOffsetY = v; return this; }
        public Builder setLogBtnHeight(int v) { c.logBtnHeight = v; return this; }
        public Builder setLogBtnMarginLeftAndRight(int v) { c.logBtnMarginLeftAndRight = v; return this; }
        public Builder setLogBtnTextSizeDp(int v) { c.logBtnTextSizeDp = v; return this; }
        public Builder setLogBtnBackgroundPath(String v) { c.logBtnBackgroundPath = v; return this; }
        public Builder setPageBackgroundPath(String v) { c.pageBackgroundPath = v; return this; }
        public Builder setAuthPageActIn(String in, String out) { c.authPageActIn = new String[]{in, out}; return this; }
        public Builder setAuthPageActOut(String in, String out) { c.authPageActOut = new String[]{in, out}; return this; }
        public Builder setVendorPrivacyPrefix(String v) { c.vendorPrivacyPrefix = v; return this; }
        public Builder setVendorPrivacySuffix(String v) { c.vendorPrivacySuffix = v; return this; }
        public Builder setDialogWidth(int v) { c.dialogWidth = v; return this; }
        public Builder setDialogHeight(int v) { c.dialogHeight = v; return this; }
        public Builder setDialogBottom(boolean v) { c.dialogBottom = v; return this; }
        public Builder setScreenOrientation(int v) { c.screenOrientation = v; return this; }

        public AuthUIConfig create() { return c; }
    }
}
