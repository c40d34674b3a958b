/*
 * WebView base whose initializer hides the scrollbars and turns on JavaScript, DOM storage,
 * database storage and file access. It also fits pages to the view width with text autosizing and
 * turns off built-in zoom, so every subclass and every XML use starts with the same settings.
 */
package com.pelritec.commune.weight.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
open class BaseWebView @JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyleAttr:Int=0):WebView(context,attrs,defStyleAttr) {

    init {
        this.isScrollContainer=false
        this.isVerticalScrollBarEnabled=false
        this.isHorizontalScrollBarEnabled=false
        this.settings.apply {
            javaScriptEnabled=true//支持JS
            domStorageEnabled=true//开启localStorage
            databaseEnabled=true//开启sql存储
            allowFileAccess=true//设置可以访问文件
            useWideViewPort=false//调整到适合webView大小
            loadWithOverviewMode=true//调整到宽度适合webView
            builtInZoomControls=false//不支持webView中放大!
            layoutAlgorithm= WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        // This setting is static, so it applies to every WebView in the process and not only to
        // this one.
        setWebContentsDebuggingEnabled(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        invalidate()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
