/*
 * Hosts a web page inside WebViewFragment, using the URL that startInstance puts into the intent.
 * onCreate makes the status bar transparent with dark icons, reads the URL and places a new
 * fragment in fl_web_view.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.commit
import com.blankj.utilcode.util.BarUtils
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityWebViewBinding
import com.pelritec.commune.ui.fragment.WebViewFragment

/**
 * @describe 网页加载容器页
 */
class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        BarUtils.setStatusBarLightMode(this, true)

        // A missing extra becomes an empty string instead of null, so the fragment factory always
        // gets a non-null value.
        val mUrl = intent.getStringExtra(KEY_STRING_URL) ?: ""

        // replace swaps out whatever fragment is already in the container, including one restored
        // after recreation.
        supportFragmentManager.commit {
            replace(R.id.fl_web_view, WebViewFragment.newInstance(mUrl))
        }
    }

    companion object {

        /**
         * The one key both written by startInstance and read in onCreate.
         */
        private const val KEY_STRING_URL = "key_string_url"

        fun startInstance(context: Context, url: String) {
            val mIntent = Intent(context, WebViewActivity::class.java)
            mIntent.putExtra(KEY_STRING_URL, url)
            context.startActivity(mIntent)
        }
    }
}
