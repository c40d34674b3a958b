/*
 * A bottom login popup for signing in with a phone number. The send-code button checks the number,
 * requests a code through CxApiNet and locks itself during a countdown. The login button checks
 * the number and code and passes them to the ActionListener, and a second button asks the listener
 * for the other login type. The countdown Interval is created in onCreate and stopped in
 * onDestroy.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelritec.commune.R
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.net.CxApiNet
import com.drake.net.time.Interval
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class CxLoginByPhonePopup(context: Context, listener: ActionListener) : BottomPopupView(context) {

    private var mContext: Context? = null
    private var actionListener: ActionListener? = null
    private var interval : Interval? = null

    init {
        mContext = context
        actionListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_by_mobile
    }

    override fun getPopupWidth(): Int {
        return maxWidth
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()

        // One Interval is made per onCreate and is shared by every send-code tap.
        interval = Interval(1, 1, TimeUnit.SECONDS, 60)
        val btnSendCode = findViewById<TextView>(R.id.btn_send_code)
        val editPhone = findViewById<EditText>(R.id.edit_login_phone)
        val editCode = findViewById<EditText>(R.id.edit_verification_code)
        val btnLogin = findViewById<View>(R.id.btn_login)
        val btnOtherLogin = findViewById<View>(R.id.btn_other_way_login)

        // 点击获取验证码
        btnSendCode.setOnClickListener {
            // Input is trimmed before the exact-format mobile check, so surrounding spaces do not
            // fail validation.
            val phoneMdn = editPhone.text.toString().trim()
            if (!RegexUtils.isMobileExact(phoneMdn)) {
                ToastUtils.showLong("请正确填写手机号！")
                return@setOnClickListener
            }
            // The request is fired without waiting for its result, and the button is locked right
            // away to block repeated sends.
            CxApiNet.sendMessage(phoneMdn)
            btnSendCode.isClickable = false
            // The countdown label comes from this local counter, not from the interval: the
            // post-decrement shows 60s on the first tick and 59s on the next, then down to 1s, and
            // the label stops changing once the counter reaches 0.
            var timeHolder = 60
            interval?.subscribe {
                if (timeHolder > 0) {
                    btnSendCode.text = "${timeHolder--}s"
                }
            }?.finish {
                btnSendCode.text = "获取"
                btnSendCode.isClickable = true
            }?.start()
        }

        // 提交登录
        btnLogin.setOnClickListener {
            val phoneMdn = editPhone.text.toString().trim()
            val phoneCode = editCode.text.toString().trim()
            // Login needs both a valid number and a non-blank code; otherwise a toast is shown and
            // the listener is not called.
            if (!RegexUtils.isMobileExact(phoneMdn) || phoneCode.isBlank()) {
                ToastUtils.showLong("请正确填写手机号或验证码！")
                return@setOnClickListener
            }
            actionListener?.loginCommit(phoneMdn, phoneCode, CxCommonKey.loginByPhone)
        }

        // 其他方式登录
        btnOtherLogin.setOnClickListener {
            // This path sends an empty number and code, so only loginType tells the listener which
            // flow to run.
            actionListener?.loginCommit("", "", CxCommonKey.loginByWechat)
        }

    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the popup is destroyed, so its ticks stop updating the
        // send-code button.
        interval?.stop()
    }

    // 接入后回调点击事件的监听对象
    interface ActionListener {
        /**
         * loginType is the CxCommonKey value chosen by whichever button fired the call.
         */
        fun loginCommit(phoneNum: String, phoneCode: String, loginType: Int) // 提交手机号，收到验证码登录
    }
}
