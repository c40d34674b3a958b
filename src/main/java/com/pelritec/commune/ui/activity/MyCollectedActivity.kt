/*
 * Shows the user's collected posts. onCreate sets the title bar text, makes the back icon close
 * the screen, and on a fresh start places a PostListFragment built with the "type_collect" type
 * into fragment_container_view.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityMyCollectedBinding
import com.pelritec.commune.ui.fragment.PostListFragment

class MyCollectedActivity : BaseBindingActivity<ActivityMyCollectedBinding>() {

    /**
     * 添加收藏集Tab的Fragment
     */
    private fun addFragment() {
        supportFragmentManager.commit {
            // Adds the list to fragment_container_view; called on a fresh start only, a recreated
            // screen keeps the fragment the manager restored.
            add(R.id.fragment_container_view, PostListFragment.newInstance("type_collect"))
        }
    }

    private fun initTitleBar() {
        binding.include.tvPageTitle.setText("我的收藏")

        binding.include.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        // A null bundle means a fresh start. After rotation the bundle is non-null and the
        // fragment manager brings back the earlier list.
        if (savedInstanceState == null) addFragment()
    }

    companion object {
        /**
         * The intent sets no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
         */
        fun startInstance(context: Context) {
            context.startActivity(Intent(context, MyCollectedActivity::class.java))
        }
    }
}
