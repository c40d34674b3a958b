// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup.animator): only the type; popups here show without animation.
package com.lxj.xpopup.animator;

/** The show/dismiss animation of a popup. No popup here has one ({@code getPopupAnimator()} is null). */
public abstract class PopupAnimator {}
