/*
 * Shows one channel's post list inside a commune. Identifiers from the launching Intent fill the
 * title bar and configure a hosted PostListFragment. The activity and the fragment talk through
 * FragmentManager results: the activity sends refresh and sort-change events, and it receives the
 * pinned post shown above the list. Membership decides which controls appear. A successful join
 * through the view model, or a join/quit message on LiveDataBus, hides the join group and shows
 * the publish button and the member icon.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityChannelPostListBinding
import com.pelritec.commune.expand.addOnClick
import com.pelritec.commune.model.ChannelPostModel
import com.pelritec.commune.ui.fragment.PostListFragment
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.SharePresenterUtil
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description : 版块帖子列表
 */
class ChannelPostListActivity : BaseBindingActivity<ActivityChannelPostListBinding>() {

    /**
     * The private keys link startInstance to the reads in getIntentData and setViewListener, so
     * renaming one side breaks the other. The two public names also serve as fragment result
     * request keys and Bundle keys.
     */
    companion object {
        private const val KEY_STR_COMMUNE_ID = "key_str_commune_id"
        private const val KEY_STR_CHANNEL_ID = "key_str_channel_id"
        private const val KEY_STR_LOGO = "key_str_logo"
        private const val KEY_STR_CHANNEL_NAME = "key_str_channel_name"
        private const val KEY_BOOLEAN_JOIN = "key_boolean_join"
        private const val KEY_INT_POSITION_TYPE = "key_position_type"
        const val EVENT_CHANNEL_CHANGE_SORT = "event_channel_change_sort"
        const val EVENT_TOPPING_DATA = "EVENT_TOPPING_DATA"

        /**
         * All arguments travel as Intent extras. positionType is not read during onCreate, only
         * later when the member icon is tapped.
         */
        fun startInstance(
            context: Context,
            communeId: String,
            communeLogo: String,
            channelId: String,
            channelName: String,
            isJoin: Boolean,
            positionType: Int
        ) {
            Intent(context, ChannelPostListActivity::class.java).apply {
                putExtra(KEY_STR_COMMUNE_ID, communeId)
                putExtra(KEY_STR_CHANNEL_ID, channelId)
                putExtra(KEY_STR_LOGO, communeLogo)
                putExtra(KEY_STR_CHANNEL_NAME, channelName)
                putExtra(KEY_BOOLEAN_JOIN, isJoin)
                putExtra(KEY_INT_POSITION_TYPE, positionType)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private val communeViewModel: CommuneViewModel by viewModels()
    //发表文章
    private val startPushArticleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only a successful publish triggers a refresh. The request key has to match the one the
        // list fragment listens for, or the new article will not show up.
        if (it.resultCode == RESULT_OK) {
            supportFragmentManager.setFragmentResult(
                "list_fragment_event_notify_refresh",
                Bundle()
            )
        }
    }

    /**
     * Activity初始化方法
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        addTopBarData()
    }

    /**
     * 获取上个页面传过来的数据
     */
    private fun getIntentData() {
        // A missing extra becomes an empty string rather than null, so a launch without arguments
        // still proceeds, with empty ids.
        val communeId = intent.getStringExtra(KEY_STR_COMMUNE_ID).orEmpty()
        val channelId = intent.getStringExtra(KEY_STR_CHANNEL_ID).orEmpty()
        val communeLogo = intent.getStringExtra(KEY_STR_LOGO).orEmpty()
        val channelName = intent.getStringExtra(KEY_STR_CHANNEL_NAME).orEmpty()
        val isJoin = intent.getBooleanExtra(KEY_BOOLEAN_JOIN, false)
        ImageLoader.loadImage(binding.ivTitleIcon, communeLogo)
        // Members see the member icon and the publish button. Non-members see only the join group.
        binding.ivTitleUser.isVisible = isJoin
        binding.floatBtn.isVisible = isJoin
        binding.joinGroup.isVisible = !isJoin
        binding.tvPageTitle.text = channelName
        setViewListener(communeId, channelId)
        bindData(communeId)
    }

    /**
     * 设置View的监听事件
     */
    private fun setViewListener(communeId: String, channelId: String) {
        binding.ivTitleUser.setOnClickListener {
            // Read at click time from the Intent, defaulting to 1 when the extra is absent.
            val positionType = intent.getIntExtra(KEY_INT_POSITION_TYPE, 1)
            MemberListActivity.startInstance(this, communeId, positionType)
        }
        binding.btnJoin.setOnClickListener {
            communeViewModel.joinCommune(communeId)
        }
        binding.floatBtn.setOnClickListener {
            startPushArticleLauncher.launch(
                PushArticleActivity.startInstance(this, communeId, channelId)
            )
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The fragment receives both ids as one comma-joined argument, e.g. "12,7" for commune 12
        // and channel 7, tagged "type_channel".
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_view,
            PostListFragment.newInstance(
                "type_channel",
                "$communeId,$channelId"
            ),
            null
        ).commit()
        // The stored sort preference is applied 100 ms later, inside lifecycleScope, so the
        // coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(100L)
            //设置排序方式切换按钮状态
            binding.textSwitch.setChecked(SharePresenterUtil.getBoolean("sp_str_sort_type"))
        }
        //排序方式切换监听
        binding.textSwitch.setOnSwitchListener { isOn ->
            supportFragmentManager.setFragmentResult(EVENT_CHANNEL_CHANGE_SORT, Bundle().apply {
                // The Bundle key equals the request key. The value is the switch's new on/off
                // state.
                putBoolean(EVENT_CHANNEL_CHANGE_SORT, isOn)
            })
        }
    }

    /**
     * 绑定数据
     */
    private fun bindData(communeId: String) {
        communeViewModel.joinCommuneState.observe(this) {
            // On success the controls switch to the member layout, and the join is posted on the
            // shared bus key so that observers of that key can update. Any other status only shows
            // its message.
            if (it.requestStatus == RequestState.SUCCESS) {
                binding.joinGroup.isGone = true
                binding.floatBtn.isVisible = true
                binding.ivTitleUser.isVisible = true
                LiveDataBus.with("event_comment_join_or_quit").value = Bundle().apply {
                    putString("key_string_commune_id", communeId)
                    putBoolean("key_boolean_join_commune", true)
                }
            } else {
                ToastUtils.show(it.message)
            }
        }
        // This activity also receives the message it posts above, which re-applies the same
        // visibility. Messages for other communes are ignored.
        LiveDataBus.with("event_comment_join_or_quit").observe(this) {
            if (communeId == it.getString("key_string_commune_id")) {
                val isJoin = it.getBoolean("key_boolean_join_commune")
                binding.joinGroup.isVisible = !isJoin
                binding.floatBtn.isVisible = isJoin
                binding.ivTitleUser.isVisible = isJoin
            }
        }
    }

    /**
     * 添加置顶帖子数据
     */
    private fun addTopBarData() {
        supportFragmentManager.setFragmentResultListener(
            EVENT_TOPPING_DATA,
            this
        ) { _, data ->
            val toppingPost: ChannelPostModel? = data.getParcelable(
                EVENT_TOPPING_DATA
            )
            // A result without a pinned post hides the whole top bar, so the fragment clears it by
            // sending a Bundle without the key.
            if (toppingPost == null) {
                binding.groupTopping.isVisible = false
                return@setFragmentResultListener
            }
            binding.groupTopping.isVisible = true
            binding.tvToppingTitle.text = toppingPost.description
            // Only the first thumbnail is shown. An empty list hides the icon.
            if (toppingPost.thumbnails.isNotEmpty()) {
                binding.ivToppingIcon.isVisible = true
                ImageLoader.loadImage(binding.ivToppingIcon, toppingPost.thumbnails[0])
            } else {
                binding.ivToppingIcon.isVisible = false
            }
            // The click handler is set again on each result, so a tap opens the article of the
            // most recently received pinned post.
            binding.groupTopping.addOnClick {
                ArticleActivity.startInstance(this, toppingPost.id)
            }
        }
    }
}
