/*
 * Focuses a view and asks the input method to show the soft keyboard for it.
 */
package com.pelritec.commune.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * @Description: 软键盘工具
 */
object SoftInputManagerUtil {

    /**
     * 让 view 获得焦点并弹出软键盘；放到 view 的消息队列里执行，等它进入窗口之后再弹出
     */
    fun showSoftInput(view: View) {
        view.post {
            view.requestFocus()
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // SHOW_IMPLICIT is only a request, which the system may ignore. If the service cannot
            // be cast, nothing happens.
            manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
