/*
 * Shows one page at a time of a member's follow list, either the people they follow or their
 * followers, and lets the viewer change follow state on each row. onCreate reads the list type and
 * target user from the intent and works out whether the list is the viewer's own. It then styles
 * the title, binds the rows and starts a refresh that requests page 1 from MemberViewModel. Page
 * results arrive through memberFollowData and either replace or extend the rows, depending on the
 * refresh layout's current index. A follow tap stores the row position in
 * updateFollowStatePosition, and the userFollowStateData observer later reads it back to restyle
 * that row.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityMemberFollowListBinding
import com.pelritec.commune.databinding.ItemFollowFansBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.FollowContentModel
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.MemberViewModel
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils

class MemberFollowListActivity : BaseBindingActivity<ActivityMemberFollowListBinding>() {

    companion object {

        private const val KEY_STRING_TYPE = "KEY_STRING_TYPE"
        private const val KEY_STRING_USER_ID = "key_string_user_id"

        private const val PAGE_LIST_SIZE = 20

        const val TYPE_FOLLOWING = "FOLLOWING"
        const val TYPE_FOLLOWER = "FOLLOWER"

        /**
         * The user id extra is added only when targetUserId is non-null. A call without it opens
         * the viewer's own list, because onCreate then sets isMinPage to true.
         */
        fun startInstance(context: Context, type: String = TYPE_FOLLOWING, targetUserId: String? = null) {
            context.startActivity(
                Intent(context, MemberFollowListActivity::class.java)
                    .putExtra(KEY_STRING_TYPE, type).apply {
                        targetUserId?.let { putExtra(KEY_STRING_USER_ID, targetUserId) }
                    }
            )
        }
    }

    private val memberViewModel: MemberViewModel by viewModels()
    /**
     * Read in onBind to show or hide the follow button on every row.
     */
    private var isMinPage = false
    /**
     * Written by the follow click handler and read by the userFollowStateData observer, so it
     * holds only the most recently tapped row.
     */
    private var updateFollowStatePosition = 0
    private var targetUserId: String? = null
    private var type = TYPE_FOLLOWING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra(KEY_STRING_TYPE) ?: TYPE_FOLLOWING
        targetUserId = intent.getStringExtra(KEY_STRING_USER_ID)
        // Follow buttons are shown only when the list belongs to the logged-in user
        isMinPage = if (targetUserId.isNullOrEmpty().not()) {
            val userId = UserDataModel.userData?.communeUser?.id
            userId == targetUserId
        } else true

        initTitleBar()
        initMemberList()
        addPageRefreshListener()
        bindData()
    }

    private fun initTitleBar() {
        window?.statusBarColor = ContextCompat.getColor(this, R.color.white)
        binding.include.ivBack.setOnClickListener { finish() }
        binding.include.tvPageTitle.setText(
            if (type == TYPE_FOLLOWING) R.string.member_following else R.string.member_follower
        )
    }

    private fun initMemberList() {
        // Turning off the change animation lets notifyItemChanged after a follow toggle redraw the
        // row at once, without the default cross-fade.
        binding.rv.itemAnimator?.changeDuration = 0
        binding.rv.linear().divider {
            setDivider(10.dp)
        }.setup {
            addType<FollowContentModel>(R.layout.item_follow_fans)
            onBind {
                val itemBinding = ItemFollowFansBinding.bind(itemView)
                getModel<FollowContentModel>().apply {
                    // Each model carries both sides of the relationship, and the list type picks
                    // which user the row shows. The click handler makes the same choice for
                    // memberId.
                    val followBean = if (type == TYPE_FOLLOWING) followingUser else followerUser
                    followBean?.let {
                        ImageLoader.loadAvatar(itemBinding.ivAvatar, it.avatar)
                        itemBinding.tvName.text = followBean.name
                        itemBinding.tvExplain.text =
                            if (TextUtils.isEmpty(followBean.description)) {
                                resources.getString(R.string.hint_empty_description)
                            } else followBean.description
                    }

                    val stateText: Int
                    val stateTextColor: Int
                    val stateBg: Int
                    val typeface: Typeface
                    // "FRIEND" and "FOLLOW" both use the white outlined, normal-weight style and
                    // differ only in text. Any other value, null included, falls to the black
                    // filled, bold style with the member_following text.
                    when (state) {
                        "FRIEND" -> {
                            stateText = R.string.member_follow_state_friend
                            stateTextColor = R.color.color_text_main
                            stateBg = R.drawable.shape_button_white_stroke_background
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        "FOLLOW" -> {
                            stateText = R.string.member_follow_state_follow
                            stateTextColor = R.color.color_text_main
                            stateBg = R.drawable.shape_button_white_stroke_background
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }

                        else -> {
                            stateText = R.string.member_following
                            stateTextColor = R.color.white
                            stateBg = R.drawable.shape_button_black_background
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    }

                    itemBinding.btnFollow.apply {
                        visibility = if (isMinPage) View.VISIBLE else View.GONE
                        text = getString(stateText)
                        setBackgroundResource(stateBg)
                        setTextColor(ContextCompat.getColor(context, stateTextColor))
                        this.typeface = typeface
                    }
                }
            }

            // One handler serves both the row and its button, and the clicked view id chooses
            // between opening the profile and changing follow state.
            onClick(R.id.btn_follow, R.id.layout_root) {
                val item = getModel<FollowContentModel>()
                val memberId = if (type == TYPE_FOLLOWING) item.followingUserId else item.followerUserId
                when (it) {
                    R.id.layout_root -> {
                        PersonalPageActivity.startInstance(context, memberId)
                    }

                    R.id.btn_follow -> {
                        // The position must be saved before the request, because the result
                        // observer has no other way to know which row to update.
                        updateFollowStatePosition = modelPosition
                        // Sends the member id together with the row's current state.
                        memberViewModel.updateFollowState(memberId, item.state)
                    }
                }
            }
        }
    }

    private fun addPageRefreshListener() {
        // A refresh resets the index to 1 so the observer replaces all rows, while load-more
        // raises it by one so the observer appends. autoRefresh fires the first refresh right
        // away.
        binding.pageRefresh.onRefresh {
            index = 1
            fetchData(index)
        }.onLoadMore {
            index++
            fetchData(index)
        }.autoRefresh()
    }

    private fun bindData() {

        memberViewModel.memberFollowData.observe(this, { response ->
            val index = binding.pageRefresh.index
            when (response.requestStatus) {
                RequestState.SUCCESS -> {
                    binding.pageRefresh.showContent()
                    if (index == 1) {
                        binding.rv.setModels(response.data)
                    } else {
                        binding.rv.addModels(response.data)
                    }
                    // Only a full page signals that more may follow. For example, 20 items leave
                    // load-more enabled, 13 items end it, and null data counts as 0 and ends it.
                    binding.pageRefresh.finish(hasMore = (response.data?.size ?: 0) >= PAGE_LIST_SIZE)
                }

                RequestState.ERROR -> {
                    // A failed first page replaces the content with the error view. A failed later
                    // page toasts, keeps the rows already loaded and ends the load-more; that page
                    // is asked for again next time.
                    if (index == 1) {
                        binding.pageRefresh.showError()
                    } else {
                        ToastUtils.show(response.message)
                        binding.pageRefresh.index--
                        binding.pageRefresh.finish(false)
                    }
                }

                RequestState.EMPTY -> {
                    if (index == 1) {
                        binding.pageRefresh.showEmpty()
                    } else {
                        // An empty later page only ends load-more and keeps the rows already
                        // shown, while an empty first page shows the empty view.
                        binding.pageRefresh.finish(hasMore = false)
                    }
                }

                else -> {}
            }
        })

        memberViewModel.userFollowStateData.observe(this, { response ->
            when (response.requestStatus) {
                RequestState.SUCCESS -> {
                    response.data?.let {
                        with(binding.rv) {
                            // Writes the new state into the saved row's model and notifies the
                            // adapter, so onBind runs again and restyles that row's button from
                            // the updated state.
                            bindingAdapter.getModel<FollowContentModel>(updateFollowStatePosition).state = it.state
                            bindingAdapter.notifyItemChanged(updateFollowStatePosition)
                        }
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Passes the list type, the 1-based page index, the target id (null for the viewer's own list)
     * and the page size of 20.
     */
    private fun fetchData(index: Int) {
        memberViewModel.fetchMemberFollowData(type, index, targetUserId, PAGE_LIST_SIZE)
    }
}
