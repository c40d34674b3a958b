/*
 * Opens one channel's page. A caller launches it through the companion with logo, name, URL and
 * type extras. On each creation it shows the logo and name in the title bar, then fills the
 * container with a fragment for the URL, chosen by the type. The back icon closes the page.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityChannelContentBinding
import com.pelritec.commune.ui.fragment.ScrollImageFragment
import com.pelritec.commune.ui.fragment.WebViewFragment
import com.pelritec.commune.utils.image.ImageLoader
import com.hjq.toast.ToastUtils

class ChannelContentActivity : BaseBindingActivity<ActivityChannelContentBinding>() {

    companion object {
        private const val KEY_STRING_LOGO = "key_string_logo"
        private const val KEY_STRING_CHANNEL_NAME = "key_string_channel_name"
        private const val KEY_STRING_CONTENT_TYPE = "key_string_content_type"
        private const val KEY_STRING_URL = "key_string_url"
        /**
         * Returns nothing: it builds the intent and starts the activity from the given context at
         * once.
         */
        fun getInstance(
            context: Context,
            communeLogo: String,
            channelName: String,
            url: String,
            type: String
        ) {
            val intent = Intent(context, ChannelContentActivity::class.java)
            intent.putExtra(KEY_STRING_LOGO, communeLogo)
            intent.putExtra(KEY_STRING_CHANNEL_NAME, channelName)
            intent.putExtra(KEY_STRING_URL, url)
            intent.putExtra(KEY_STRING_CONTENT_TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * A missing logo, name or URL extra becomes an empty string, but the type stays null and so
     * falls into the error branch.
     */
    private fun setViewData() {
        val logo = intent.getStringExtra(KEY_STRING_LOGO) ?: ""
        val channelName = intent.getStringExtra(KEY_STRING_CHANNEL_NAME) ?: ""
        val type = intent.getStringExtra(KEY_STRING_CONTENT_TYPE)
        val url = intent.getStringExtra(KEY_STRING_URL) ?: ""
        ImageLoader.loadImage(binding.ivTitleIcon, logo)
        binding.tvPageTitle.text = channelName
        // Type "1" loads a scrolling image view of the URL and "2" loads a web view of it. Any
        // other value, null included, only shows a toast and adds no fragment.
        val fragment = if (type == "1") {
            ScrollImageFragment.newInstance(url)
        } else if (type == "2") {
            WebViewFragment.newInstance(url)
        } else {
            ToastUtils.show("频道类型异常")
            null
        }
        // This runs on every onCreate, so after recreation a new fragment replaces whatever the
        // manager restored.
        if (fragment != null) {
            // 使用 Fragment 事务替换容器中的内容
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, fragment, null)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewData()
        setViewClick()
    }

    private fun setViewClick() {
        binding.ivBack.setOnClickListener(this@ChannelContentActivity::onBackClicked)
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

}
