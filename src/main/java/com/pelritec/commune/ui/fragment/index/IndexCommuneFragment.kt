/*
 * Shows one commune's home page: a banner with a join button or a settings entry, and a list of
 * channel groups and channels that opens chat or post screens. setData wires it up in order: read
 * communeId from the arguments and start loading through the state layout, build the list adapter,
 * attach the MotionLayout listener, then observe view-model and fragment results. Each successful
 * index response refreshes the fields isJoin, memberPositionType, communeLogo and memberNickname,
 * which later clicks read when opening screens or dialogs and when clearing unread counts. Join,
 * quit and unread changes go out through a LiveDataBus channel and fragment results, and unread or
 * refresh events come back through fragment-result listeners that check the commune id.
 */
package com.pelritec.commune.ui.fragment.index

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.FragmentIndexCommuneBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.ChannelUnReadNumModel
import com.pelritec.commune.model.CommuneChannelModel
import com.pelritec.commune.model.CommuneGroupModel
import com.pelritec.commune.model.CommuneIndexModel
import com.pelritec.commune.model.ItemPositionEnum
import com.pelritec.commune.model.ShareRoomModel
import com.pelritec.commune.ui.activity.ChannelContentActivity
import com.pelritec.commune.ui.activity.ChannelPostListActivity
import com.pelritec.commune.ui.activity.CommuneSetNickNameActivity
import com.pelritec.commune.ui.activity.MemberListActivity
import com.pelritec.commune.ui.dialog.CommuneSettingDialogFragment
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.pelritec.commune.ui.dialog.ShareDialogFragment
import com.pelritec.commune.utils.ClipboardUtils
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.utils.printLogE
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.pelritec.commune.viewmodel.ShareViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils
import java.lang.ref.WeakReference

/**
 * 首页-公社
 */
class IndexCommuneFragment : BaseBindingFragment<FragmentIndexCommuneBinding>() {
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment instance; share
     * requests and commune requests report back through separate observers set up in bindData.
     */
    private val communeViewModel by viewModels<CommuneViewModel>()
    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * Set once in fetchData from the arguments, or to an empty string when the argument is absent;
     * every request, event payload and incoming event check uses it.
     */
    private lateinit var communeId: String
    /**
     * communeLogo is assigned after a successful index response; empty before then.
     */
    private var communeLogo: String = ""

    /**
     * Overwritten by each successful index response; it decides whether the banner opens settings,
     * whether the join button shows, and whether a channel click clears unread messages.
     */
    private var isJoin = false
    /**
     * Overwritten from the index response; showQuitCommuneConfirmDialog treats the value 20 as the
     * owner, and the value is passed on to the post list screen.
     */
    private var memberPositionType = 1

    //用户的群内昵称
    private var memberNickname: String? = null

    /**
     * Held weakly so this field does not keep a dismissed dialog alive; it is read to block a
     * second settings dialog, to dismiss it before quitting, and to push an edited nickname into
     * it.
     */
    private var settingsDialogFragment: WeakReference<CommuneSettingDialogFragment>? =
        null

    /**
     * Assigned in onCreate, because registerForActivityResult has to be called before the fragment
     * is started; it is only launched later from the settings dialog.
     */
    private lateinit var startEditNameLauncher: ActivityResultLauncher<Intent>

    /**
     * Order matters: fetchData sets communeId and starts the first load, and initListData creates
     * the adapter that setChannelListData later fills. bindData registers the observers and
     * listeners that read communeId.
     */
    override fun setData() {
        fetchData()
        initListData()
        addMotionLayoutListener()
        bindData()
    }

    private fun initListData() {
        // Zero change duration makes the notifyItemChanged calls below rebind items in place
        // without a cross-fade.
        binding.rv.itemAnimator?.changeDuration = 0
        // The divider adds 10dp after an item only when onEnabled returns true, and the end
        // divider is kept.
        binding.rv.linear().divider {
            setEndVisible(true)
            setDivider(10.dp)
            onEnabled {
                when (itemViewType) {
                    R.layout.item_commune_group -> {
                        val model = getModel<CommuneGroupModel>()
                        //展开的不再加间隔
                        !model.itemExpand
                    }
                    R.layout.item_commune_channel -> {
                        //位于分组中的渠道 仅在最后一项底部显示间隔
                        val position = getModel<CommuneChannelModel>().position
                        // Channels tagged TOP or with no position get no gap, so one group's
                        // channels form a single block and the gap follows only its last or single
                        // channel.
                        position == ItemPositionEnum.SINGLE_LINE || position == ItemPositionEnum.BOTTOM
                    }
                    else -> {
                        false
                    }
                }
            }
        }.setup {
            addType<CommuneGroupModel>(R.layout.item_commune_group)
            addType<CommuneChannelModel>(R.layout.item_commune_channel)
            onBind {
                when (itemViewType) {
                    // Group header: the expanded state picks the top-rounded background and a down
                    // arrow, and the collapsed state picks the fully rounded background and a
                    // right arrow.
                    R.layout.item_commune_group -> {
                        //绑定数据
                        val model = getModel<CommuneGroupModel>()
                        val tvGroupName = findView<TextView>(R.id.tv_group_name)

                        //收起/展开
                        val collapseSrc: Int
                        val icon: Int
                        if (model.itemExpand) {
                            //展开
                            collapseSrc = R.drawable.shape_rectangle_solid_ffffff_r8_top
                            icon = R.drawable.ic_arrow_more_down
                        } else {
                            //收起
                            collapseSrc = R.drawable.shape_rectangle_solid_ffffff_r8
                            icon = R.drawable.ic_arrow_more_right
                        }
                        tvGroupName.setBackgroundResource(collapseSrc)
                        tvGroupName.setCompoundDrawablesWithIntrinsicBounds(
                            icon,
                            0,
                            0,
                            0
                        )
                        tvGroupName.text = model.groupName
                    }
                    R.layout.item_commune_channel -> {
                        //绑定数据
                        val model = getModel<CommuneChannelModel>()

                        //渠道封面
                        val imCover = findView<ImageView>(R.id.im_cover)
                        imCover.setImageResource(model.iconResId)

                        //渠道未读数
                        val tvNotice = findView<TextView>(R.id.tv_notice)
                        // The count text is set even when it is zero; the next line hides the
                        // badge in that case.
                        tvNotice.setText(model.unReadNum.toString())
                        tvNotice.isVisible = model.unReadNum > 0

                        //渠道名
                        val tvChannelName = findView<TextView>(R.id.tv_channel_name)
                        tvChannelName.text = model.channelName

                        //渠道说明
                        val tvExplain = findView<TextView>(R.id.tv_explain)
                        val explain = model.explainText
                        // The explanation row is hidden when the text is null or empty, so the
                        // channel name is the only text shown.
                        tvExplain.isVisible = !TextUtils.isEmpty(explain)
                        tvExplain.text = explain

                        //点击红点
                        val vPoint = findView<View>(R.id.v_point)
                        // Only a strict true shows the dot. Since a click first clears isSee on
                        // all channels, at most the most recently clicked channel keeps it.
                        vPoint.isVisible = model.isSee == true

                        //微信图标
                        val ivWechatIcon = findView<View>(R.id.iv_wechat_logo)
                        ivWechatIcon.isVisible = model.isWechatCommune

                        //样式
                        val container = findView<ConstraintLayout>(R.id.tv_group_name)
                        // SINGLE_LINE is rounded on all corners, TOP on the top and BOTTOM on the
                        // bottom; any other position, middle rows included, gets a transparent
                        // background.
                        val style = when (model.position) {
                            ItemPositionEnum.SINGLE_LINE -> R.drawable.shape_rectangle_solid_ffffff_r8
                            ItemPositionEnum.TOP -> R.drawable.shape_rectangle_solid_ffffff_r8_top
                            ItemPositionEnum.BOTTOM -> R.drawable.shape_rectangle_solid_ffffff_r8_bottom
                            else -> R.color.transparent
                        }
                        container.setBackgroundResource(style)
                    }
                    else -> {}
                }
            }
            // it is the clicked view id, and itemViewType tells whether tv_group_name belongs to a
            // group header or to a channel row.
            onClick(R.id.iv_wechat_logo, R.id.tv_group_name) {
                when (it) {
                    R.id.tv_group_name -> {
                        when (itemViewType) {
                            R.layout.item_commune_group -> {
                                //渠道分组
                                expandOrCollapse()
                            }
                            R.layout.item_commune_channel -> {
                                //公社聊天
                                updateChannelSee()
                                val model = getModel<CommuneChannelModel>()
                                model.isSee = true
                                //重置未读数
                                if (isJoin && model.unReadNum > 0) {
                                    model.unReadNum = 0
                                    //清除渠道未读
                                    communeViewModel.cleanCommuneChannelMessage(model.channelId)
                                    //更新红点
                                    communeViewModel.checkCommuneHasUnRead(communeId)
                                }
                                // The payload key gives a partial rebind so the new dot and zero
                                // count show before the next screen opens.
                                notifyItemChanged(absoluteAdapterPosition, RV_NOTIFY_KEY)
                                // Forum-style channels open the post list with membership and
                                // role, so that screen can limit actions. Other channels open the
                                // content screen with the link URL and an empty type when type is
                                // null.
                                if (model.isBBSCommune) {
                                    //帖子页
                                    ChannelPostListActivity.startInstance(
                                        context,
                                        communeId,
                                        communeLogo,
                                        model.channelId,
                                        model.channelName,
                                        isJoin,
                                        memberPositionType
                                    )
                                } else {
                                    //其他聊天页
                                    ChannelContentActivity.getInstance(
                                        context,
                                        communeLogo,
                                        model.channelName,
                                        model.linkUrl,
                                        model.type ?: ""
                                    )
                                }
                            }
                            else -> {

                            }
                        }
                    }
                    R.id.iv_wechat_logo -> {
                        //复制微信群名
                        val weChatCommuneName = getModel<CommuneChannelModel>().channelName
                        // The toast appears only when the copy reports success, so a failed copy
                        // shows nothing.
                        if (ClipboardUtils.copyTextToClipboard(weChatCommuneName)) {
                            ToastUtils.show(R.string.commune_has_copy_to_clipboard)
                        }
                    }
                    else -> {}
                }
            }
        }.models = ArrayList()
    }

    /**
     * MotionLayout的跟踪监听
     * 背景颜色随状态变化
     */
    private fun addMotionLayoutListener() {
        // Only completion is handled; the intermediate callbacks are left empty, so the styling
        // below changes when the motion ends, not while it runs.
        binding.motionGroup.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {

            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // The join button is usable only when the motion rests exactly at its start state;
                // at any other progress it is disabled.
                binding.btnJoin.isEnabled = binding.motionGroup.progress == 0f

                binding.motionGroup.progress.let { progress ->
                    if (progress == 1f) {
                        binding.imMenu.apply {
                            setImageResource(R.mipmap.ic_menu_white)
                            background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_dark)
                        }
                        binding.clBanner.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_r8)
                    } else if (progress == 0f) {
                        binding.imMenu.apply {
                            setImageResource(R.mipmap.ic_menu_gray)
                            background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_light)
                        }
                        binding.clBanner.setBackgroundResource(R.drawable.shape_rectangle_solid_ffffff_r8_bottom)
                    }
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    private fun bindData() {
        // The observers use the fragment as lifecycle owner, so each of these handlers may touch
        // binding whenever the fragment is active.
        communeViewModel.communeIndexData.observe(this) {
            onCommuneIndexResponse(it)
        }
        communeViewModel.joinCommuneState.observe(this) {
            onJoinCommuneResponse(it)
        }
        communeViewModel.quitCommuneState.observe(this) {
            onQuitCommuneResponse(it)
        }
        communeViewModel.cleanCommuneAllMessageData.observe(this) {
            onCleanAllMessage(it)
        }
        // Another screen can ask for a reload; the request is ignored unless the bundle carries
        // this fragment's commune id. The log line prints current and requested ids to help trace
        // it.
        setFragmentResultListener("event_commune_index_refresh") { _, bundle ->
            val refreshCommuneId = bundle.getString("key_string_commune_id")
            printLogE(msg = "当前公社logo-->${communeLogo} 当前公社-->${communeId}  需要刷新的公社--->$refreshCommuneId")
            if (refreshCommuneId == communeId) {
                printLogE(msg = "刷新当前公社数据")
                //刷新当前公社数据
                communeViewModel.fetchCommuneIndexData(communeId)
            }
        }
        communeViewModel.communeUnread.observe(this) {
            //更新公社未读
            onShouldUpdateUnRead(it)
        }

        shareViewModel.shareCommuneInfoData.observe(this) {
            onShareCommuneInfoResponse(it)
        }
        // Per-channel unread counts pushed from elsewhere; they apply only to this commune and
        // only when the list is non-empty.
        setFragmentResultListener("event_update_commune_channel_un_read") { _, bundle ->
            val messageCommuneId = bundle.getString("key_string_commune_id")
            if (messageCommuneId == communeId) {
                val unReadNumList =
                    bundle.getParcelableArrayList<ChannelUnReadNumModel>("KEY_ARRAYLIST_COMMUNE_CHANNEL_UN_READ_NUM")
                if (!unReadNumList.isNullOrEmpty()) {
                    updateChannelUnRead(unReadNumList)
                }
            }
        }
    }

    private fun fetchData() {
        //获取公社id
        arguments?.getString("key_string_commune_id").let {
            communeId = it ?: ""
        }
        binding.stateLayout.onRefresh {
            if (TextUtils.isEmpty(communeId)) {
                binding.stateLayout.showError()
            } else {
                communeViewModel.fetchCommuneIndexData(communeId)
            }
        }
        // Registers btn_join as a retry id for the state layout, so tapping that view reruns the
        // onRefresh block.
        binding.stateLayout.setRetryIds(R.id.btn_join)
        //显示加载动画
        binding.stateLayout.showLoading(refresh = true)
    }

    /**
     * 通知Activity更新Toolbar显示
     */
    private fun notifyActivityJoinOrCommune(isJoin: Boolean = false, isQuit: Boolean = false) {
        // Broadcast on the bus rather than a fragment result so the hosting activity can update
        // its toolbar. The join flag is written under two keys, and each call sets exactly one of
        // join or quit when used as below.
        LiveDataBus.with("event_comment_join_or_quit")
            .setValue(Bundle().apply {
                putString("key_string_commune_id", communeId)
                putBoolean("key_boolean_quit_commune", isQuit)
                putBoolean("key_boolean_join_commune", isJoin)
                putBoolean("key_boolean_commune_page_join", isJoin)
            })
    }

    /**
     * With the default false, a call with no argument tells the activity this commune has no
     * unread messages left, as onCleanAllMessage does after a full clear.
     */
    private fun notifyActivityUpdateCommuneUnRead(
        hasUnRead: Boolean = false
    ) {
        val bundle =
            Bundle().apply {
                putString("key_string_commune_id", communeId)
                putBoolean("key_boolean_has_un_read", hasUnRead)
            }
        setFragmentResult("event_update_commune_un_read", bundle)
    }

    private fun onCommuneIndexResponse(response: BaseResponse<*>) {
        when (response.requestStatus) {
            RequestState.SUCCESS -> {
                //成功
                (response.data as CommuneIndexModel?)?.let { communeIndexData ->

                    with(binding.stateLayout) {
                        showContent()
                    }

                    //用户的群内昵称
                    memberNickname = communeIndexData.communeUserNickName

                    //公社logo
                    communeLogo = communeIndexData.logo

                    //是否已加入公社
                    isJoin = communeIndexData.isJoin

                    //公社用户等级
                    memberPositionType = communeIndexData.positionType

                    //显示banner
                    setBannerData(communeIndexData)

                    //显示渠道
                    setChannelListData(communeIndexData.groups)

                    //更新banner高度
                    updateClBarHeight()
                }
            }
            else -> {
                // Any status other than SUCCESS shows the server message and the error layout,
                // from which a retry can be triggered.
                ToastUtils.show(response.message)
                with(binding.stateLayout) {
                    showError()
                }
            }
        }
    }

    private fun setBannerData(model: CommuneIndexModel) {
        binding.tvTitle.text = model.name

        binding.tvExplain.text = model.introduce
        // The join button and menu icon are exclusive: members see the menu, non-members see the
        // join button.
        binding.btnJoin.isVisible = !isJoin
        binding.imMenu.isVisible = !binding.btnJoin.isVisible

        ImageLoader.loadImage(binding.imBanner, model.cover)

        // The listeners are replaced on every index response and capture that response's model, so
        // the dialog always shows the latest name, logo and introduction.
        binding.imBanner.setOnClickListener {
            // Non-members get no settings, and a dialog already showing blocks a second one.
            if (!isJoin) return@setOnClickListener
            //设置
            if (settingsDialogFragment?.get()?.dialog?.isShowing == true) return@setOnClickListener
            CommuneSettingDialogFragment.getInstance(
                model.logo,
                model.name,
                model.introduce,
                memberNickname
            )
                .setViewClickListener {
                    when (it) {
                        CommuneSettingDialogFragment.TYPE_CLICK_MEMBER -> {
                            //群成员
                            MemberListActivity.startInstance(requireContext(), communeId, model.positionType)
                        }
                        CommuneSettingDialogFragment.TYPE_CLICK_SHARE -> {
                            // The share data arrives through shareCommuneInfoData, which
                            // onShareCommuneInfoResponse turns into the share dialog.
                            shareViewModel.fetchCommuneShareData(communeId)
                        }
                        CommuneSettingDialogFragment.TYPE_CLICK_QUIT_COMMUNE -> {
                            showQuitCommuneConfirmDialog()
                        }
                        CommuneSettingDialogFragment.TYPE_CLICK_CHANGE_NICKNAME -> {
                            // The result comes back through onEditNickNameResult, which updates
                            // both the cached nickname and the still-open dialog.
                            startEditNameLauncher.launch(
                                CommuneSetNickNameActivity.startInstance(
                                    requireContext(),
                                    communeId,
                                    memberNickname
                                )
                            )
                        }
                        CommuneSettingDialogFragment.TYPE_CLICK_CLEAR_ALL_MSG -> {
                            //清理聊天记录
                            communeViewModel.cleanCommuneAllMessage(communeId)
                        }
                        else -> {

                        }
                    }
                }.apply {
                    settingsDialogFragment = WeakReference(this)
                }.show(parentFragmentManager, TAG_SETTING_DIALOG)
        }

        // The menu icon reuses the banner's click, so the same membership and duplicate-dialog
        // checks apply.
        binding.imMenu.setOnClickListener { binding.imBanner.performClick() }

        // The outcome arrives through joinCommuneState in onJoinCommuneResponse.
        binding.btnJoin.setOnClickListener {
            //加入 | 申请公社
            communeViewModel.joinCommune(communeId)
        }
    }

    /**
     * Flattens the groups into list rows. Groups with no channels are dropped. An untitled group
     * adds its channels as plain rows: one channel becomes SINGLE_LINE; three become TOP,
     * untouched, BOTTOM. A titled group is added as one expanded header, its last channel tagged
     * BOTTOM and its channels set as its sublist.
     */
    private fun setChannelListData(list: List<CommuneGroupModel>) {
        val listData = ArrayList<Any>()
        list.forEach { item ->
            if (item.channels.isNotEmpty()) {
                //无标题分组 将渠道直接加入列表
                if (TextUtils.isEmpty(item.groupName)) {
                    val itemCount = item.channels.size
                    //只有一行 将渠道设置为单行
                    if (itemCount == 1) {
                        item.channels[itemCount - 1].itemPosition = ItemPositionEnum.SINGLE_LINE
                    }
                    if (itemCount > 1) {
                        //首  尾
                        item.channels[0].itemPosition = ItemPositionEnum.TOP
                        item.channels[itemCount - 1].itemPosition = ItemPositionEnum.BOTTOM
                    }
                    listData.addAll(item.channels)
                } else {
                    //末项底部间距
                    item.itemExpand = true
                    item.channels[item.channels.size - 1].itemPosition =
                        ItemPositionEnum.BOTTOM
                    item.itemSublist = item.channels
                    listData.add(item)
                }
            }
        }
        // Assigning models replaces the whole list, so unread counts and dots set earlier are lost
        // unless the new response carries them.
        binding.rv.models = listData
    }

    /**
     * 退出公社确认
     */
    private fun showQuitCommuneConfirmDialog() {
        // Owners see different text and a hand-over button, but confirming only shows an error
        // toast and sends no request.
        val isOwner = memberPositionType == 20
        val dialogTitle: String
        val dialogContent: String
        val confirmText: String
        if (isOwner) {
            //社长
            dialogTitle = getString(R.string.owner_quit_commune_title)
            dialogContent = getString(R.string.owner_quit_commune_content)
            confirmText = getString(R.string.give_owner)
        } else {
            dialogTitle = getString(R.string.out_commune)
            dialogContent = getString(R.string.quit_commune_tips_content)
            confirmText = getString(R.string.quit)
        }
        ConfirmBottomDialog(requireContext())
            .setTitleText(dialogTitle).setContentText(dialogContent)
            .setCancelBtnText(getString(R.string.cancel)).setConfirmBtnText(confirmText)
            .setCancelListener {
                it.dismiss()
            }
            .setConfirmListener {
                it.dismiss()
                if (isOwner) {
                    ToastUtils.show(R.string.commune_post_disband_error)
                } else {
                    //关闭弹窗
                    settingsDialogFragment?.get()?.dismiss()
                    communeViewModel.quitCommune(communeId)
                }
            }
            .show()
    }

    /*************************************  ~ 公社渠道 ~ *****************************************/

    /**
     * 点击聊天-更新聊天记录的红点
     */
    private fun updateChannelSee() {
        // Clears the dot on every channel row that has one, notifying each changed row; an empty
        // or null model list returns at once.
        val bindingAdapter = binding.rv.bindingAdapter
        if (bindingAdapter.models.isNullOrEmpty()) {
            return
        }
        bindingAdapter.models?.forEachIndexed { index, any ->
            if (any is CommuneChannelModel && any.isSee == true) {
                any.isSee = false
                // Model indexes exclude headers, so headerCount is added to get the adapter
                // position.
                bindingAdapter.notifyItemChanged(bindingAdapter.headerCount + index, RV_NOTIFY_KEY)
            }
        }
    }

    /**
     * 更新未读后刷新ui
     */
    private fun updateChannelUnRead(unReadNumList: List<ChannelUnReadNumModel>) {
        val bindingAdapter = binding.rv.bindingAdapter
        if (bindingAdapter.models.isNullOrEmpty()) {
            return
        }
        // For each reported channel, every matching channel row takes the new count; ids not
        // present in the list are ignored.
        unReadNumList.forEach { unReadNumModel ->
            val channelId = unReadNumModel.channelId
            bindingAdapter.models?.forEachIndexed { index, any ->
                if (any is CommuneChannelModel) {
                    if (any.channelId == channelId) {
                        any.unReadNum = unReadNumModel.unReadNum
                        bindingAdapter.notifyItemChanged(bindingAdapter.headerCount + index, RV_NOTIFY_KEY)
                    }
                }
            }
        }
    }

    /*************************************** ~ 退出公社 ~ **************************************/
    private fun onQuitCommuneResponse(response: BaseResponse<*>) {
        // Quitting only notifies the activity with the quit flag; unlike joining, this page is not
        // reloaded here.
        if (response.requestStatus == RequestState.SUCCESS) {
            ToastUtils.show(R.string.group_apply_for_quit_success)
            notifyActivityJoinOrCommune(isQuit = true)
        } else {
            ToastUtils.show(response.message)
        }
    }

    /******************************************* ~ 加入公社 ~ ******************************************/
    private fun onJoinCommuneResponse(response: BaseResponse<*>) {
        // After joining, the activity is told and the index is fetched again so isJoin, role and
        // banner reflect membership.
        if (response.requestStatus == RequestState.SUCCESS) {
            ToastUtils.show(R.string.have_joined)

            //通知activity更新toolbar
            notifyActivityJoinOrCommune(isJoin = true)

            //刷新首页
            communeViewModel.fetchCommuneIndexData(communeId)
        } else {
            ToastUtils.show(response.message)
        }
    }

    /******************************************* ~ 清除聊天记录 ~ ******************************************/
    private fun onCleanAllMessage(isCleaned: Boolean) {
        // A failed clear does nothing; a successful one reports no unread to the activity.
        if (isCleaned) {
            //清理未读
            notifyActivityUpdateCommuneUnRead()
        }
    }


    /****************************************** ~ 首页红点 ~ *****************************************/
    private fun onShouldUpdateUnRead(hasUnRead: Boolean) {
        notifyActivityUpdateCommuneUnRead(hasUnRead)
    }

    /****************************************** ~ 分享 ~ *****************************************/
    private fun onShareCommuneInfoResponse(response: BaseResponse<*>) {
        // Failures and null data show nothing; success opens the share dialog with all three share
        // options visible.
        if (response.requestStatus == RequestState.SUCCESS) {
            (response.data as ShareRoomModel?)?.let { model ->
                ShareDialogFragment
                    .getInstance(model)
                    .setWechatVisible(true)
                    .setWechatGuardVisible(true)
                    .setSavePicVisible(true)
                    .show(parentFragmentManager, TAG_SHARE_DIALOG)
            }
        }
    }

    /**
     * 编辑群内名称回调
     */
    private fun onEditNickNameResult(activityResult: ActivityResult) {
        // Cancelled edits, or results without the nickname extra, leave the cached nickname and
        // dialog unchanged.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.getStringExtra("key_str_nick_name")?.let {
                //更新昵称
                memberNickname = it
                settingsDialogFragment?.get()?.updateNickName(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startEditNameLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onEditNickNameResult(it)
            }
    }

    /**
     * Members get a wrap-content layer in the start constraint set. For non-members the layer is
     * set to the banner's measured height once layout gives a non-zero value; the listener then
     * removes itself, so it applies only once per call.
     */
    private fun updateClBarHeight() {
        if (isJoin) {
            binding.motionGroup.getConstraintSet(R.id.start).getConstraint(R.id.v_layer).layout.mHeight =
                ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            binding.clBanner.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val bannerHeight = binding.clBanner.height
                    if (bannerHeight != 0) {
                        binding.motionGroup.getConstraintSet(R.id.start).getConstraint(R.id.v_layer).layout.mHeight = bannerHeight
                        binding.clBanner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * The argument stored here is the one fetchData reads; without it the page shows only the
         * error state.
         */
        fun getInstance(communeId: String) =
            IndexCommuneFragment().apply {
                arguments = Bundle()
                    .apply {
                        putString("key_string_commune_id", communeId)
                    }
            }

        /**
         * Passed as the change payload in notifyItemChanged calls so updated rows are rebound in
         * place.
         */
        private const val RV_NOTIFY_KEY = "RV_NOTIFY_KEY"
        private const val TAG_SHARE_DIALOG = "tag_share_dialog"
        private const val TAG_SETTING_DIALOG = "tag_setting_dialog"
    }
}
