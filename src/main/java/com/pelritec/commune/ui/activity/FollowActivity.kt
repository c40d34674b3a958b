/*
 * Shows a horizontal strip of followed members above a post list fragment, and keeps the strip in
 * step with a member view model. onCreate wires the title bar, sets up the strip's adapter,
 * observes the view model's follow data, places the fragment and registers a fragment-result
 * listener. A result under EVENT_NOTIFY_REFRESH calls fetchData, and the response comes back
 * through the observer to onMemberFollowData. The companion's static handlers take the activity as
 * an argument and work on its binding.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityFollowBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.FollowContentModel
import com.pelritec.commune.ui.fragment.PostListFragment
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.MemberViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils

class FollowActivity : BaseBindingActivity<ActivityFollowBinding>() {

    private val memberViewModel: MemberViewModel by viewModels()

    companion object {
        // Result key: a result posted under this key to this activity's supportFragmentManager
        // re-fetches the member strip.
        const val EVENT_NOTIFY_REFRESH = "follow_activity_event_notify_refresh"

        @JvmStatic
        private fun onMemberFollowData(activity: FollowActivity, response: BaseResponse<List<FollowContentModel>>) {
            // Any state other than SUCCESS, EMPTY or ERROR is ignored, so the strip keeps what it
            // shows.
            when (response.requestStatus) {
                RequestState.SUCCESS -> {
                    // A success with null data leaves the current models as they are.
                    response.data?.let {
                        activity.binding.rvMember.setModels(it)
                    }
                }
                RequestState.EMPTY -> {
                    // Empty response: remove any members still shown
                    activity.binding.rvMember.models?.let {
                        // The size is read before clearing, because it is zero afterwards; with 3
                        // members shown this notifies removal of range (0, 3).
                        val initSize = it.size
                        // With no models shown there is nothing to remove or notify.
                        if (initSize > 0) {
                            activity.binding.rvMember.mutable.clear()
                            activity.binding.rvMember.bindingAdapter.notifyItemRangeRemoved(0, initSize)
                        }
                    }
                }
                RequestState.ERROR -> {
                    ToastUtils.show(response.message)
                }
                else -> {}
            }
        }

        @JvmStatic
        private fun onBackClick(activity: FollowActivity, view: View) {
            activity.finish()
        }

        fun startInstance(context: Context) {
            context.startActivity(Intent(context, FollowActivity::class.java))
        }

        @JvmStatic
        private fun onSeeMoreClick(activity: FollowActivity, v: View) {
            MemberFollowListActivity.startInstance(activity)
        }
    }

    private fun addFragment() {
        supportFragmentManager.commit {
            // replace swaps out any fragment already in the container rather than stacking another
            // on top.
            replace(R.id.fragment_container_view, PostListFragment.newInstance("type_follow"), null)
        }
    }

    private fun initFollowMemberList() {
        // A zero change duration lets notifyItemChanged, such as when the red dot is cleared,
        // redraw the item without a change animation.
        binding.rvMember.itemAnimator?.changeDuration = 0
        binding.rvMember.setHasFixedSize(true)
        binding.rvMember.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(5.dp)
        }.setup {
            addType<FollowContentModel>(R.layout.home_follow_content_item)
            onBind {
                val model = getModel<FollowContentModel>()
                findView<View>(R.id.v_red_dot).visibility = if (model.newMessage) View.VISIBLE else View.GONE
                // Avatar and name are set only when followingUser is present.
                model.followingUser?.let {
                    ImageLoader.loadAvatar(findView<ImageView>(R.id.iv_avatar), it.avatar)
                    findView<TextView>(R.id.tv_user_name).text = it.name
                }
            }
            onClick(R.id.item_root) {
                val model = getModel<FollowContentModel>()
                // Opening the member clears its new-message dot
                if (model.newMessage) {
                    model.newMessage = false
                    // Rebinds only this item, so onBind hides the dot.
                    notifyItemChanged(absoluteAdapterPosition)
                }
                PersonalPageActivity.startInstance(context, model.followingUserId)
            }
        }
    }

    private fun bindData() {
        // The observer is tied to the activity lifecycle, so responses reach onMemberFollowData
        // only while it is active.
        memberViewModel.memberFollowData.observe(this) {
            onMemberFollowData(this, it)
        }
    }

    private fun fetchData() {
        memberViewModel.fetchMemberFollowData("FOLLOWING")
    }

    private fun initTitleBar() {
        binding.ivBack.setOnClickListener {
            onBackClick(this, it)
        }
        binding.tvSeeMore.setOnClickListener {
            onSeeMoreClick(this, it)
        }
    }

    private fun bindFragmentResult() {
        // The result bundle is ignored; receiving the key is enough to re-fetch.
        supportFragmentManager.setFragmentResultListener(EVENT_NOTIFY_REFRESH, this) { _, _ ->
            fetchData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        // The adapter is set up before the observer is registered, so the adapter already exists
        // whenever setModels or mutable run on this list.
        initFollowMemberList()
        bindData()
        addFragment()
        bindFragmentResult()
    }
}
