// Stand-in for XPopup's popup settings (com.lxj.xpopup.core.PopupInfo).
package com.lxj.xpopup.core;

/**
 * How a popup behaves. hasStatusBarShadow, autoOpenSoftInput, enableDrag and isMoveUpToKeyboard
 * are kept only; the other three are acted on by {@link BasePopupView}.
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
}
