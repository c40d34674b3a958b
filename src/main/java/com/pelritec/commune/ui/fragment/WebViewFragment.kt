/*
 * Shows a URL passed in the fragment's arguments inside a WebView that is built in code and added
 * to the layout's root view. setData reads the URL, builds the view with a page client, a progress
 * client and a JavaScript bridge, then registers a back-press callback. The page client updates
 * pageUrl on each page start, and the bridge compares it with the first URL. onDestroyView tears
 * the view down and nulls the field, after which the back callback removes itself and passes the
 * press on.
 */
package com.pelritec.commune.ui.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.addCallback
import com.pelritec.commune.App
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.databinding.FragmentWebViewBinding
import com.pelritec.commune.utils.WebViewManager
import com.pelritec.commune.weight.webview.AppJsInterface
import com.pelritec.commune.weight.webview.BaseWebChromeClient
import com.pelritec.commune.weight.webview.BaseWebClient
import com.pelritec.commune.weight.webview.BaseWebView

class WebViewFragment : BaseBindingFragment<FragmentWebViewBinding>() {

    companion object {
        private const val KEY_STRING_URL = "key_string_url"
        /**
         * The URL goes into the arguments Bundle so that setData can read it back under the same
         * key.
         */
        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STRING_URL, url)
            }
        }
    }

    private var webView: WebView? = null

    // The page shown now, read by the bridge on its own thread.
    @Volatile private var pageUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webUrl: String) {
        // Set before loadUrl so the bridge check already has a value before the first page-start
        // event; at that point both URLs match.
        pageUrl = webUrl
        val webClient = BaseWebClient().apply {
            setOnPageStartListener { _, url, _ ->
                pageUrl = url
                binding.progressBar.visibility = View.VISIBLE
            }
            setOnPageFinishListener { _, _ ->
                binding.progressBar.visibility = View.GONE
            }
            setOnReceivedErrListener { _, _, _ ->
                binding.progressBar.visibility = View.GONE
            }
        }
        val chromeClient = BaseWebChromeClient().apply {
            onProgressChangeListener {
                binding.progressBar.progress = it
            }
        }
        val webView = BaseWebView(App.instance).apply {
            // These three calls make the view transparent, so the fragment layout shows through
            // until the page paints.
            background = ColorDrawable(0)
            setBackgroundColor(0)
            background.alpha = 0
            // Pages loaded over https will not load http subresources.
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            webViewClient = webClient
            webChromeClient = chromeClient
            settings.blockNetworkImage = false
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            /**
             * js调用api传递对象：只回应与打开的网址同一站点(scheme、host、port)的页面
             */
            addJavascriptInterface(AppJsInterface(requireActivity()) {
                Uri.parse(pageUrl).run { scheme to authority } == Uri.parse(webUrl).run { scheme to authority }
            }, "cx")
            loadUrl(webUrl)
        }
        this.webView = webView
        binding.rootView.addView(webView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    private fun registerBackPress() {
        requireActivity().onBackPressedDispatcher.run {
            addCallback(this@WebViewFragment) {
                // Once onDestroyView has nulled the view, the callback removes itself and
                // re-dispatches, so the next handler or the activity takes the press.
                if (webView == null) {
                    remove()
                    requireActivity().onBackPressed()
                    return@addCallback
                }
                webView?.let {
                    // WebViewManager navigates back itself when the page history allows it
                    if (!WebViewManager.canGoBack(it)) {
                        remove()
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        if (webView != null) {
            webView?.let { webView ->
                webView.stopLoading()
                // The page is blanked and its history cleared before pausing and destroying, and
                // the view is only then detached from the root.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                webView.clearHistory()
                webView.onPause()
                webView.destroy()
                binding.rootView.removeView(webView)
                this.webView = null
            }
        }
        super.onDestroyView()
    }

    override fun setData() {
        // With no argument, the view is still built with the fallback value, and the back callback
        // is still registered.
        val url = arguments?.getString(KEY_STRING_URL) ?: ""
        initWebView(url)
        registerBackPress()
    }

}
