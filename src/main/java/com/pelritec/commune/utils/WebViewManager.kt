/*
 * Pools WebViews so a screen can reuse a built view instead of constructing one. prepare fills the
 * pool when the thread is idle, obtain takes a view out, recycle blanks a finished view and puts
 * it back, and destroy empties the pool. recycle pauses timers that obtain resumes, so views
 * should pass through both in that order.
 */
package com.pelritec.commune.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelritec.commune.App
import com.pelritec.commune.weight.webview.BaseWebView

object WebViewManager {

    private val webViewCache = ArrayList<WebView>(1)

    /**
     * Goes back when history allows, then reports false if the page now shown is the first entry
     * and its URL has no host, e.g. about:blank left behind by recycle.
     */
    fun canGoBack(webView: WebView): Boolean {
        var canBack = webView.canGoBack()
        if (canBack) webView.goBack()
        val copyBackForwardList = webView.copyBackForwardList()
        if (copyBackForwardList.currentIndex == 0) {
            val currentItem = copyBackForwardList.currentItem
            if (Uri.parse(currentItem?.url).host.isNullOrBlank()) canBack = false
        }
        return canBack
    }

    fun destroy() {
        try {
            // Iterate over a copy so removing entries does not break the iteration
            webViewCache.toList().forEach {
                it.removeAllViews()
                it.destroy()
                webViewCache.remove(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If taking from the pool throws, a new view is returned that was never in the pool.
     */
    fun obtain(activity: Activity): WebView {
        return try {
            if (webViewCache.isEmpty()) webViewCache.add(create())
            val webView = webViewCache.removeFirst()
            webView.clearHistory()
            webView.resumeTimers()
            webView
        } catch (e: Exception) {
            create()
        }
    }

    fun prepare() {
        if (webViewCache.isEmpty()) {
            // Returning false removes the idle handler after its single run; the calling thread
            // needs a Looper.
            Looper.myQueue().addIdleHandler {
                webViewCache.add(create())
                false
            }
        }
    }

    fun recycle(webView: WebView) {
        try {
            webView.stopLoading()
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            // pauseTimers affects every WebView in the process, not only this one.
            webView.pauseTimers()
            webView.webChromeClient = null
            webView.webViewClient = WebViewClient()
            (webView.parent as ViewGroup?)?.removeView(webView)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even when cleanup throws, and the contains check keeps one view from being
            // pooled twice.
            if (webViewCache.contains(webView).not()) webViewCache.add(webView)
        }
    }

    /**
     * Built on the application context, so pooled views do not hold an Activity.
     */
    private fun create(): WebView = BaseWebView(App.instance, null).apply {
        background = ColorDrawable(Color.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
        background.alpha = 0
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.blockNetworkImage = false
    }
}
