/*
 * Shows a user's personal page: profile header, follower counts, a follow or edit button, and a
 * tabbed list of that user's posts. The user ID and starting tab arrive as Intent extras. The
 * activity asks PersonViewModel for the profile and, once LiveData answers, fills the header and
 * button. The button either opens profile editing or sends a follow change through
 * MemberViewModel, and a confirmed change is rebroadcast on LiveDataBus. The title-bar menu
 * fetches mute info first and only opens the settings dialog from that response.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityPersonalPageBinding
import com.pelritec.commune.expand.addOnClick
import com.pelritec.commune.model.CommuneUserDataModel
import com.pelritec.commune.model.MemberShutUpInfoModel
import com.pelritec.commune.ui.dialog.MemberSettingsSingleDialogFragment
import com.pelritec.commune.ui.dialog.ShutUpCommuneListDialogFragment
import com.pelritec.commune.ui.fragment.PostListFragment
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.MemberViewModel
import com.pelritec.commune.viewmodel.PersonViewModel
import com.pelritec.commune.viewmodel.ReportViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils

class PersonalPageActivity : BaseBindingActivity<ActivityPersonalPageBinding>() {

    /**
     * Extra keys, dialog tags and tab indices; the VALUE_PAGE values are ViewPager2 positions and
     * map to post types in initViewPage.
     */
    companion object {
        private const val TAG_FRAGMENT_DIALOG_COMMUNE_LIST = "ShutUpCommuneListDialog"
        private const val TAG_FRAGMENT_DIALOG_MORE_MENU = "MoreMenuFragmentDialog"


        private const val KEY_STRING_USER_ID = "key_user_id"
        private const val KEY_INT_PAGE_INDEX = "key_page_index"

        const val VALUE_PAGE_ALL = 0
        const val VALUE_PAGE_POST = 1
        const val VALUE_PAGE_COMMENT = 2

        /**
         * Sentinel for buttonType meaning the page belongs to the signed-in user;
         * getFollowStateText shows edit text for it and setButtonUI gives it neutral colours.
         */
        private const val BUTTON_TYPE_MINE = "MINE"

        /**
         * @param context 上下文
         * @param userId 个人页用户ID
         * @param index 指定打开个人页需要显示的Tab索引，详见VALUE_PAGE常量
         */
        fun startInstance(context: Context, userId: String, index: Int = VALUE_PAGE_ALL) {
            // index lands directly in ViewPager2.currentItem, so it should be one of the
            // VALUE_PAGE constants.
            val intent = Intent(context, PersonalPageActivity::class.java).apply {
                putExtra(KEY_STRING_USER_ID, userId)
                putExtra(KEY_INT_PAGE_INDEX, index)
            }
            context.startActivity(intent)
        }
    }

    private var moreMenuDialog: MemberSettingsSingleDialogFragment? = null

    private val memberViewModel: MemberViewModel by viewModels()
    private val personViewModel: PersonViewModel by viewModels()
    private val reportViewModel: ReportViewModel by viewModels()

    /**
     * Starts as MINE and only changes when a follow state arrives, either from profile data or
     * from a follow response; the click handler and setButtonUI both branch on it.
     */
    private var buttonType: String = BUTTON_TYPE_MINE

    private val tabTexts: Array<String> by lazy {
        resources.getStringArray(R.array.personal_page_post_tab_titles)
    }

    /**
     * The cast needs the extra to be present, so the first read throws if the activity is launched
     * without startInstance.
     */
    private val userId: String by lazy {
        intent.getStringExtra(KEY_STRING_USER_ID) as String
    }

    /**
     * bindData runs after fetchData, which still works because LiveData hands a newly attached
     * observer the latest value it holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        setViewListener()
        initViewPage()
        fetchData()
        bindData()
    }

    private fun initTitleBar() {
        binding.run {
            // The menu is hidden on one's own page, and here the check uses
            // UserDataModel.getUserId() rather than the communeUser id used in fetchData.
            ivMenu.isVisible = userId != UserDataModel.getUserId()
            ivBack.setOnClickListener { finish() }
            ivMenu.setOnClickListener {
                // The dialog is not opened here; it is opened by the memberShutUpInfoData observer
                // when the request succeeds.
                memberViewModel.fetchMemberShutUpInfo(userId)
            }
        }
    }

    private fun bindData() {
        personViewModel.apply {
            someoneCommuneUserData.observe(this@PersonalPageActivity) {
                // The button was disabled in fetchData for other users' pages and is re-enabled
                // once their data, including followState, has been applied.
                binding.button.isEnabled = true
                setViewData(it)
            }
            mineCommuneUserData.observe(this@PersonalPageActivity) {
                setViewData(it)
            }
        }

        memberViewModel.let {
            it.userFollowStateData.observe(this) { response ->
                when (response.requestStatus) {
                    RequestState.SUCCESS -> {
                        // A success with null data leaves the button unchanged. Otherwise
                        // buttonType is updated before setButtonUI, because the style is chosen
                        // from buttonType, not from the text.
                        response.data?.let { followData ->
                            buttonType = followData.state
                            setButtonUI(getFollowStateText(followData.state))
                            val bundle = Bundle().apply {
                                putString(
                                    "key_change_follow_state_user_id",
                                    followData.followingUserId
                                )
                                putString(
                                    "key_change_follow_state_user_state",
                                    followData.state
                                )
                            }
                            // Other screens listening on this event receive the followed user's id
                            // and new state, for example state "FRIEND".
                            LiveDataBus.with("event_change_follow_state")
                                .setValue(bundle)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        reportViewModel.createReportData.observe(this) {
            // The menu dialog closes only on a successful report, but the server message is
            // toasted in both cases.
            if (it.success) {
                moreMenuDialog?.dismiss()
            }
            ToastUtils.show(it.message)
        }

        memberViewModel.memberShutUpInfoData
            .observe(this) {
                when (it.requestStatus) {
                    RequestState.SUCCESS -> {
                        // A success with null data does nothing, while any other status toasts the
                        // message instead.
                        it.data?.let { shutUpInfoModel ->
                            showMoreMenuDialog(shutUpInfoModel)
                        }
                    }
                    else -> {
                        ToastUtils.show(it.message)
                    }
                }

            }

        // When this event fires, the same own-page check as in fetchData picks which profile
        // request refreshes the header.
        LiveDataBus.with("MemberConstants.event_update_mine_data")
            .observe(this) {
                val mineUserId = UserDataModel.getUserData()?.communeUser?.id
                if (mineUserId == userId) {
                    personViewModel.fetchMineUserData(false)
                } else {
                    personViewModel.fetchUserByIdData(userId)
                }
            }
    }

    private fun fetchData() {
        val mineUserId = UserDataModel.getUserData()?.communeUser?.id
        if (mineUserId == userId) {
            personViewModel.fetchMineUserData()
        } else {
            // Keeps the button inert until the other user's profile arrives, so a tap cannot act
            // on the default MINE state.
            binding.button.isEnabled = false
            personViewModel.fetchUserByIdData(userId)
        }
    }

    private fun setViewData(userData: CommuneUserDataModel) {
        binding.run {
            tvName.text = userData.communeUser.name
            // A null or empty description falls back to the default text resource.
            tvExplain.text =
                if (userData.communeUser.description.isNullOrEmpty())
                    resources.getString(R.string.default_person_description)
                else
                    userData.communeUser.description
            ImageLoader.loadAvatar(ivAvatar, userData.communeUser.avatar)
            tvFollowCount.text = userData.followingCount.toString()
            tvFansCount.text = userData.followerCount.toString()
            tvReceiveCount.text = userData.likeCount.toString()
            // A null followState keeps the current buttonType, and getFollowStateText(null) still
            // yields the edit-data text.
            userData.followState?.let {
                buttonType = it
            }
            setButtonUI(getFollowStateText(userData.followState))
        }
    }


    private fun setViewListener() {
        binding.groupFollow.addOnClick {
            // The followers entry passes "FOLLOWER"; this one uses the starter's default list
            // type.
            MemberFollowListActivity.startInstance(this, targetUserId = userId)
        }

        binding.groupFans.addOnClick {
            MemberFollowListActivity.startInstance(
                this,
                "FOLLOWER",
                userId
            )
        }

        binding.button.setOnClickListener {
            if (buttonType == BUTTON_TYPE_MINE) {
                EditMaterialActivity.startInstance(this)
            } else {
                // buttonType "UNFOLLOW" sends "UNFOLLOW", while "FOLLOW", "FRIEND" or any other
                // value sends "FOLLOW"; the server's reply then updates the button through
                // userFollowStateData.
                val type =
                    if (buttonType == "UNFOLLOW") {
                        "UNFOLLOW"
                    } else {
                        "FOLLOW"
                    }
                memberViewModel.updateFollowState(userId, type)
            }
        }
    }

    private fun initViewPage() {
        binding.viewPage.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Page count comes from the tab title array, so adding a title without a mapping below
            // makes that page load "ALL".
            adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun getItemCount() = tabTexts.size

                override fun createFragment(position: Int): Fragment {
                    // Position 1 gives ARTICLE, 2 gives COMMENT, and 0 or any other position gives
                    // ALL; every page is filtered by the same userId.
                    val type = when (position) {
                        VALUE_PAGE_POST -> "ARTICLE"
                        VALUE_PAGE_COMMENT -> "COMMENT"
                        else -> "ALL"
                    }
                    return PostListFragment.newInstance(type, userId)
                }
            }
        }
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPage
        ) { tab, position ->
            tab.text = tabTexts[position]
        }.attach()
        // Set after the adapter and mediator are attached, so the requested tab is shown on first
        // layout.
        binding.viewPage.currentItem = intent.getIntExtra(
            KEY_INT_PAGE_INDEX,
            VALUE_PAGE_ALL
        )
        // Overrides the default assigned at the top, so up to two pages on each side stay created.
        binding.viewPage.offscreenPageLimit = 2

    }

    /**
     * Maps server follow states to labels: "FOLLOW" gives have_follow, "FRIEND" gives the mutual
     * label, "UNFOLLOW" gives follow, and null or an unrecognised value gives edit_data.
     */
    private fun getFollowStateText(state: String?): String {
        return when (state) {
            "FOLLOW" -> {
                resources.getString(R.string.have_follow)
            }
            "FRIEND" -> {
                resources.getString(R.string.have_follow_mutual)
            }
            "UNFOLLOW" -> {
                resources.getString(R.string.follow)
            }
            else -> resources.getString(R.string.edit_data)
        }
    }

    private fun setButtonUI(text: String) {
        binding.button.text = text
        // The style is keyed on buttonType. FOLLOW and FRIEND share the outlined red style,
        // UNFOLLOW gets the filled red style, and an unmatched value keeps the previous colours
        // with only the text changed.
        when (buttonType) {
            BUTTON_TYPE_MINE -> {
                binding.button.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                binding.button.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.button_white_round_10
                )
            }
            "FOLLOW" -> {
                binding.button.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_EB5D69
                    )
                )
                binding.button.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.button_white_red_round_10
                )

            }
            "UNFOLLOW" -> {
                binding.button.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.button.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.button_comic_red_round_10
                )
            }
            "FRIEND" -> {
                binding.button.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_EB5D69
                    )
                )
                binding.button.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.button_white_red_round_10
                )
            }
        }
    }

    /**
     * Reports the profile owner as type "USER", passing userId for both id arguments; the result
     * is handled by the createReportData observer.
     */
    private val reportMemberListener: () -> Unit = {
        reportViewModel.createReport("USER", userId, userId)
    }

    private fun showMoreMenuDialog(memberShutUpInfoModel: MemberShutUpInfoModel) {
        // A new dialog is made for each menu tap (one still shown is kept), so it shows the current
        // mutes only. The report listener is attached at creation.
        if (moreMenuDialog?.isAdded != true) {
            moreMenuDialog = MemberSettingsSingleDialogFragment.getInstance()
                .setReportMemberListener(reportMemberListener)
        }
        moreMenuDialog?.run {
            // A global closure takes precedence over room mutes and installs an empty speech
            // listener. If there is neither a closure nor any room mute, no mute text is set
            // before showing.
            if (memberShutUpInfoModel.gloabalShutUpInfo.isClosure) {
                setMemberNoSpeechingText(
                    this@PersonalPageActivity.resources.getString(R.string.all_commune_shut_up)
                )
                setSpeechListener {
                }

            } else if (memberShutUpInfoModel.shutUpByRoomCount > 0) {
                // The room count is built into a literal Chinese string, and tapping it opens a
                // list of the muting rooms built from shutUpRoomVoList.
                setMemberNoSpeechingText("被${memberShutUpInfoModel.shutUpByRoomCount}个房间禁言")
                setShutUpIngListener {
                    ShutUpCommuneListDialogFragment.getInstance()
                        .setCommuneList(memberShutUpInfoModel.shutUpRoomVoList)
                        .show(
                            supportFragmentManager,
                            TAG_FRAGMENT_DIALOG_COMMUNE_LIST
                        )
                }
            }
            // Shown under a fixed tag on every successful fetch, including when the kept dialog is
            // already added.
            show(supportFragmentManager, TAG_FRAGMENT_DIALOG_MORE_MENU)
        }
    }
}
