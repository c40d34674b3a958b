/*
 * Copies plain text to the system clipboard through the application context, and reports the
 * outcome as a Boolean instead of throwing.
 */
package com.pelritec.commune.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * @Description: 剪贴板工具
 */
object ClipboardUtils {

    /**
     * 复制文字到剪贴板，成功返回 true；空文字或剪贴板不可用返回 false
     */
    fun copyTextToClipboard(text: CharSequence?): Boolean {
        if (text.isNullOrEmpty()) return false
        return try {
            // If the service is absent, the cast throws, and the catch turns that into false. The
            // clip label is the fixed string "text".
            val manager = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText("text", text))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
