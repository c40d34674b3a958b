/*
 * Chrome client that sends page console output to the error log, leaves JS alerts to the default
 * WebView handling and passes load progress to one optional callback.
 */
package com.pelritec.commune.weight.webview

import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelritec.commune.utils.printLogE

open class BaseWebChromeClient:WebChromeClient() {
    private var progressChangeListener:((progress:Int)->Unit)?=null

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        printLogE("LogWebChromeClient",consoleMessage.message() + "-->fromLine "+ consoleMessage.lineNumber()+" of "+consoleMessage.sourceId())
        return false
    }

    /**
     * 不拦截js alert方法，交由系统默认处理
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String, result: JsResult?): Boolean {
        return false
    }

    /**
     * Only one progress callback is kept; a later call replaces the earlier one.
     */
    fun onProgressChangeListener(action:(progress:Int)->Unit){this.progressChangeListener=action}

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Runs after the base handler with progress from 0 to 100; nothing happens when no
        // callback was set.
        progressChangeListener?.invoke(newProgress)
    }
}
