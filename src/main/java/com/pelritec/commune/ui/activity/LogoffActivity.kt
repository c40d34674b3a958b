/*
 * Hosts a two-step account cancellation flow in one container, switching between LogoffFragment
 * and LogoffRightsInterestsFragment by hiding one and showing the other rather than replacing
 * them. A fragment result under the key event_change_fragment moves forward to the second
 * fragment. Both the toolbar back icon and the system back go through doBackPreviousPage, which
 * either returns to the first fragment or leaves the activity. Each show method also sets the page
 * title for its step.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.blankj.utilcode.util.FragmentUtils
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityLogoffBinding
import com.pelritec.commune.ui.fragment.LogoffFragment
import com.pelritec.commune.ui.fragment.LogoffRightsInterestsFragment

/**
 * 注销账户页面
 */
class LogoffActivity : BaseBindingActivity<ActivityLogoffBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLogoffFragment()
        binding.ivBack.setOnClickListener {
            doBackPreviousPage()
        }
        bindData()
    }

    /**
     * 绑定数据
     */
    private fun bindData() {
        // The listener is tied to this activity's lifecycle and ignores the result bundle. Any
        // result set under this key switches to the rights fragment, and setting it again simply
        // re-shows that fragment.
        supportFragmentManager.setFragmentResultListener(
            "event_change_fragment",
            this
        ) { _, _ -> showLogoffRightsInterestsFragment() }
    }

    /**
     * 执行退回上一页的逻辑
     */
    private fun doBackPreviousPage() {
        // getTopShow finds the topmost shown fragment, so while the rights fragment is visible,
        // back returns to the first step instead of closing the page.
        val topFragment = FragmentUtils.getTopShow(supportFragmentManager)
        if (topFragment is LogoffRightsInterestsFragment) {
            showLogoffFragment()
        } else {
            // Calls the base class implementation directly, which avoids re-entering this class's
            // onBackPressed override and looping back here.
            super.onBackPressed()
        }
    }

    /**
     * 显示注销页面
     */
    private fun showLogoffFragment() {
        binding.tvPageTitle.text = "账号注销"
        // Both show methods look fragments up by tag before adding them, so each tag keeps a
        // single instance and repeated switching only toggles visibility. A fragment that does not
        // exist yet is simply not hidden.
        supportFragmentManager.commit {
            var logoffRightsInterestsFragment: Fragment? =
                supportFragmentManager.findFragmentByTag("LogoffRightsInterestsFragment")
            if (logoffRightsInterestsFragment != null) {
                hide(logoffRightsInterestsFragment)
            }

            var logoffFragment: Fragment? =
                supportFragmentManager.findFragmentByTag("LogoffFragment")
            if (logoffFragment == null) {
                logoffFragment = LogoffFragment.newInstance()
                add(R.id.fragment_container_view, logoffFragment, "LogoffFragment")
            }
            show(logoffFragment)
        }
    }

    /**
     * 显示权益提醒的页面
     */
    private fun showLogoffRightsInterestsFragment() {
        binding.tvPageTitle.text = "权益提醒"
        supportFragmentManager.commit {
            var logoffFragment: Fragment? =
                supportFragmentManager.findFragmentByTag("LogoffFragment")
            if (logoffFragment != null) {
                hide(logoffFragment)
            }
            var logoffRightsInterestsFragment: Fragment? =
                supportFragmentManager.findFragmentByTag("LogoffRightsInterestsFragment")
            if (logoffRightsInterestsFragment == null) {
                logoffRightsInterestsFragment = LogoffRightsInterestsFragment.newInstance()
                add(
                    R.id.fragment_container_view,
                    logoffRightsInterestsFragment,
                    "LogoffRightsInterestsFragment"
                )
            }
            show(
                logoffRightsInterestsFragment
            )
        }
    }

    /**
     * 点击系统返回按钮
     */
    override fun onBackPressed() {
        // Routed through doBackPreviousPage so the system back behaves the same as the toolbar
        // back icon.
        doBackPreviousPage()
    }

    companion object {

        /**
         * 启动此页面
         */
        fun startInstance(context: Context) {
            val intent = Intent(context, LogoffActivity::class.java)
            context.startActivity(intent)
        }
    }
}
