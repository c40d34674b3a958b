/*
 * A bottom sheet that offers three ways to log in and links to two agreement pages. Each login
 * button checks the privacy checkbox when it is tapped. If the box is unchecked, it shows a toast
 * and stops. If it is checked, it passes a fixed string tag to the ActionListener supplied by the
 * caller. The findViewById lookups in onCreate depend on the layout from getImplLayoutId being
 * present once super.onCreate has run.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelritec.commune.R
import com.pelritec.commune.ui.activity.WebViewActivity
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CxLoginChoosePopup(context: Context, listener: ActionListener) :
    BottomPopupView(context) {

    /**
     * Held as nullable so the agreement links can go through let, and a link tap does nothing if
     * this is null.
     */
    private var mContext: Context? = context
    private var actionListener: ActionListener? = listener

    override fun onCreate() {
        super.onCreate()
        val btnOne = findViewById<View>(R.id.tvOneKeyLogin)
        val btnWechat = findViewById<View>(R.id.tvWeChatLogin)
        val btnOther = findViewById<View>(R.id.tvOtherPhoneLogin)
        val checkPrivacy = findViewById<CheckBox>(R.id.checkPrivacy)
        val tvPrivacy = findViewById<View>(R.id.tvPrivacy)
        val tvConvention = findViewById<View>(R.id.tvConvention)
        // Each handler receives the checkbox itself rather than its state, so the check state is
        // read at tap time and not when the listeners are set up.
        btnOne.setOnClickListener {
            onOneKeyLoginClick(checkPrivacy, this, it)
        }
        btnWechat.setOnClickListener {
            onWechatLoginClick(checkPrivacy, this, it)
        }
        btnOther.setOnClickListener {
            onOtherLoginClick(checkPrivacy, this, it)
        }
        tvPrivacy.setOnClickListener {
            openProtocol(this, it)
        }
        tvConvention.setOnClickListener {
            openConvention(this, it)
        }
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    /**
     * The popup does not dismiss itself here; closing it after a choice is up to the listener.
     */
    private fun onOneKeyLoginClick(checkPrivacy: CheckBox, view: CxLoginChoosePopup, v: View) {
        if (!checkPrivacy.isChecked) {
            ToastUtils.showShort(StringUtils.getString(R.string.cx_agree_privacy_first))
            return
        }
        // The listener receives the literal "oneKey", "wechat" or "other", so its code must match
        // these exact strings.
        view.actionListener?.loginCommit("oneKey")
    }

    private fun onWechatLoginClick(checkPrivacy: CheckBox, view: CxLoginChoosePopup, v: View) {
        if (!checkPrivacy.isChecked) {
            ToastUtils.showShort(StringUtils.getString(R.string.cx_agree_privacy_first))
            return
        }
        view.actionListener?.loginCommit("wechat")
    }

    private fun onOtherLoginClick(checkPrivacy: CheckBox, view: CxLoginChoosePopup, v: View) {
        if (!checkPrivacy.isChecked) {
            ToastUtils.showShort(StringUtils.getString(R.string.cx_agree_privacy_first))
            return
        }
        view.actionListener?.loginCommit("other")
    }

    /**
     * Opens the privacy agreement page in WebViewActivity using the popup's context.
     */
    private fun openProtocol(view: CxLoginChoosePopup, v: View) {
        view.mContext?.let {
            WebViewActivity.startInstance(
                it,
                "https://app.example/communeh5/#/protocol"
            )
        }
    }

    /**
     * Same as openProtocol but for the convention page.
     */
    private fun openConvention(view: CxLoginChoosePopup, v: View) {
        view.mContext?.let {
            WebViewActivity.startInstance(
                it,
                "https://app.example/communeh5/#/convention"
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_login_choose_popup
    }

    /**
     * The popup width is maxWidth, and getMaxWidth above only returns the superclass value.
     */
    override fun getPopupWidth(): Int {
        return maxWidth
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    /**
     * A single callback, called only after the privacy box is checked, with one of the three
     * choice strings.
     */
    interface ActionListener {
        fun loginCommit(choose: String)
    }
}
