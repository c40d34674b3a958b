/*
 * Base WebViewClient that passes page start, page finish and load-error events to optional
 * callbacks, and sends links whose URL does not start with http to other apps instead of loading
 * them. Each event has one callback slot; calling its setter again replaces the earlier listener,
 * and an empty slot is skipped. Subclasses that override the page hooks must call super so these
 * callbacks still fire.
 */
package com.pelritec.commune.weight.webview

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelritec.commune.App
import com.pelritec.commune.utils.printLogE
import com.hjq.toast.ToastUtils

open class BaseWebClient:WebViewClient() {
    private var onPageFinishListener:((view:WebView, url:String)->Unit)?=null
    private var onPageStartListener:((view:WebView,url:String,favicon:Bitmap?)->Unit)?=null
    private var onReceivedErrListener:((view:WebView?,request:WebResourceRequest?,error: WebResourceError?)->Unit)?=null


    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinishListener?.invoke(view,url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartListener?.invoke(view,url,favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        printLogE(msg = "加载网页出错-->${error.description}")
        onReceivedErrListener?.invoke(view,request,error)
    }

    fun setOnPageFinishListener(listener:(view:WebView, url:String)->Unit){this.onPageFinishListener=listener}

    fun setOnPageStartListener(listener:(view:WebView, url:String, favicon:Bitmap?)->Unit){this.onPageStartListener=listener}

    fun setOnReceivedErrListener(listener: (view:WebView?,request:WebResourceRequest?,error:WebResourceError?)->Unit){this.onReceivedErrListener=listener}

    /**
     * 拦截非http协议的链接，调用别的app
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.toString()
        // The prefix test matches both http and https; any other scheme, such as tel:10086, goes
        // to the system instead.
        if (!scheme.startsWith("http")){
            try {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With component and selector cleared, the intent is resolved only by its data URI
                // and the browsable category.
                intent.component = null
                intent.selector = null
                // NEW_TASK is needed because the activity is started from the application object,
                // not from an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                App.instance.startActivity(intent)
            }catch (e:Exception){
                // This runs when no installed app can take the URI, and the toast says the app is
                // not installed.
                ToastUtils.show("没有安装当前App")
            }
            // Both outcomes return true, so the WebView itself never loads a non-http link.
            return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
