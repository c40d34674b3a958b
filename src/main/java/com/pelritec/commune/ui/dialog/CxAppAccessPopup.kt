/*
 * A bottom popup that shows the app's terms notice and makes the user decide before going on. The
 * notice text carries two clickable ranges that open web pages in WebViewActivity. Agreeing
 * notifies the ActionListener and closes the popup, while declining ends the whole process.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.pelritec.commune.R
import com.pelritec.commune.ui.activity.WebViewActivity
import com.lxj.xpopup.core.BottomPopupView
import kotlin.system.exitProcess

/**
 * mContext defaults to the popup's own context, and the span clicks use it to start
 * WebViewActivity.
 */
@SuppressLint("ViewConstructor")
class CxAppAccessPopup(context: Context, private val actionListener: ActionListener,
    private val mContext: Context = context
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_agreement
    }

    /**
     * Gives two character ranges a ClickableSpan and black color each. The offsets index the fixed
     * literal directly, so rewording the text without updating them moves the links, and an offset
     * past the text length makes setSpan throw.
     */
    private fun getClickableSpan(): SpannableString {
        return SpannableString("感谢你信任并使用即言。在你使用的时候，需要连接网络，产生的流量费用请咨询当地运营商。依据相关法律法规，我们将在充分保障你的知情权且获得明确授权后使用你的个人信息。请认真阅读《用户协议》和《隐私政策》并确保已经全部了解规则。你需要同意并接受协议内容后再开始我们的服务。").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.startInstance(mContext, "https://legal.example/h5/#/protocol")
                }
            }, 87, 91, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.BLACK), 87, 91, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.startInstance(mContext,
                        "https://legal.example/h5/#/privacy_policy")
                }
            }, 94, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.BLACK), 94, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreate() {
        super.onCreate()

        val textDesc = findViewById<TextView>(R.id.text_desc)
        val btnConfirm = findViewById<View>(R.id.btn_confirm)
        val btnCancel = findViewById<View>(R.id.btn_cancel)

        textDesc.text = getClickableSpan()
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textDesc.movementMethod = LinkMovementMethod.getInstance()

        // 同意后回调并关闭弹窗
        btnConfirm.setOnClickListener {
            actionListener.accessPass()
            dismiss()
        }

        // 结束程序运行
        btnCancel.setOnClickListener {
            // Declining terminates the process with status 0 instead of only closing the popup.
            exitProcess(0)
        }
    }

    /**
     * The host implements this to continue once consent is given; it is called on each confirm
     * tap, before dismiss.
     */
    interface ActionListener {
        fun accessPass()
    }
}
