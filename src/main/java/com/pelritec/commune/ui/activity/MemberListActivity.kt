/*
 * Shows a paged list of a commune's members, grouped by role into owners, admins and plain
 * members, with a count header above each group and a share row at the top. A refresh or load-more
 * on the page view calls fetchData, and the member view model's result comes back through the
 * memberRoleList observer to onMemberRoleResult. That method hands the rows to transformListData,
 * which rebuilds the list on page 1 and adds to it on later pages. The commune, report and share
 * view models are observed the same way in bindData, each feeding one result handler. communeId
 * and positionType come from the launch intent and are used by every request and dialog the screen
 * opens.
 */
package com.pelritec.commune.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityMemberListBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.MemberModel
import com.pelritec.commune.model.MemberRoleModel
import com.pelritec.commune.model.RoleType
import com.pelritec.commune.model.ShareRoomModel
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.pelritec.commune.ui.dialog.MemberSettingsSingleDialogFragment
import com.pelritec.commune.ui.dialog.SearchCommuneMemberDialogFragment
import com.pelritec.commune.ui.dialog.ShareDialogFragment
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.pelritec.commune.viewmodel.MemberViewModel
import com.pelritec.commune.viewmodel.ReportViewModel
import com.pelritec.commune.viewmodel.ShareViewModel
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils

/**
 * 成员列表
 */
class MemberListActivity : BaseBindingActivity<ActivityMemberListBinding>() {

    /**
     * Holds the intent extra keys, fragment tags and page size, all private, so startInstance is
     * the only way to fill the extras.
     */
    companion object {

        /** 社区 ID */
        private const val KEY_COMMUNE_ID = "key_commune_id"

        /** 社区的角色 */
        private const val KEY_INT_COMMUNE_POSITION_TYPE = "key_int_commune_position_type"

        /**
         * Page size sent with every request. A page with exactly this many rows means more may
         * follow: 50 rows keeps load-more on, while 37 ends it.
         */
        private const val MEMBER_PAGE_SIZE = 50

        /** 设置成员信息弹窗 */
        private const val TAG_SETTINGS_SINGLE_FRAGMENT = "tag_settings_single_fragment"

        /** 搜索成员对话框 */
        private const val TAG_DIALOG_SEARCH_FRAGMENT = "tag_dialog_search_fragment"

        /**
         * 分享社区弹窗
         */
        private const val TAG_DIALOG_SHARE = "tag_dialog_share"

        /**
         * @param context Context
         * @param communeId 社区 ID
         * @param positionType 社区权限
         */
        fun startInstance(context: Context, communeId: String, positionType: Int) {
            // Both extras are always set here; onCreate and initTitleBar read them back with the
            // same keys.
            context.startActivity(
                Intent(context, MemberListActivity::class.java)
                    .putExtra(KEY_COMMUNE_ID, communeId)
                    .putExtra(KEY_INT_COMMUNE_POSITION_TYPE, positionType)
            )
        }
    }

    /**
     * These view models are created lazily on first access, scoped to this activity, and survive
     * configuration changes.
     */
    private val memberViewModel by viewModels<MemberViewModel>()

    private val communeViewModel by viewModels<CommuneViewModel>()

    private val reportViewModel by viewModels<ReportViewModel>()

    private val shareViewModel by viewModels<ShareViewModel>()

    /**
     * Overwritten in initTitleBar from the intent, with the same default of 1. settingsMember
     * checks it against 20 to pick which option the user sees on their own row.
     */
    private var positionType = 1

    /**
     * Assigned first thing in onCreate, before any request or click handler can read it.
     */
    private lateinit var communeId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initPageRefresh, because its autoRefresh leads to fetchData, which
        // sends communeId.
        communeId = intent.getStringExtra(KEY_COMMUNE_ID).orEmpty()

        // 初始化刷新控件
        initPageRefresh()

        // 标题栏
        initTitleBar()

        // 成员 RecyclerView 数据
        initListData()

        // 绑定数据
        bindData()

    }

    /**
     * Registered after autoRefresh has started. LiveData keeps its latest value and delivers it
     * once this activity is started, so an early response is not lost.
     */
    private fun bindData() {
        memberViewModel.memberRoleList.observe(this) {
            onMemberRoleResult(it)
        }

        communeViewModel.quitCommuneState.observe(this) {
            onQuitCommuneResult(it)
        }

        // Every report result is shown only as its message, whatever its status.
        reportViewModel.createReportData.observe(this) {
            ToastUtils.show(it.message)
        }

        shareViewModel.shareCommuneInfoData.observe(this) {
            onShareInfoResult(it)
        }
    }

    /**
     * 分享社区
     */
    private fun onShareInfoResult(baseResponse: BaseResponse<*>) {
        // Only a successful response with non-null data opens the share dialog; all other states
        // are ignored.
        if (baseResponse.requestStatus == RequestState.SUCCESS) {
            val model = baseResponse.data as ShareRoomModel?
            model?.let {
                ShareDialogFragment.getInstance(it).setWechatVisible(true).setWechatGuardVisible(true).setSavePicVisible(true).show(supportFragmentManager, TAG_DIALOG_SHARE)
            }
        }
    }

    private fun onMemberRoleResult(baseResponse: BaseResponse<*>) {
        // The page index is read when the response arrives. Failures and empty results on page 1
        // replace the screen with an error or empty state. On later pages they show a toast and end
        // the load-more, so rows already loaded stay visible; a failed page is asked for again.
        val pageIndex = binding.pageRefresh.index
        // Any other request state, such as one still in progress, changes nothing on screen.
        when (baseResponse.requestStatus) {
            RequestState.SUCCESS -> {
                (baseResponse.data as List<MemberModel>?)?.let { list ->
                    transformListData(list, pageIndex)
                }
            }

            RequestState.ERROR -> {
                if (pageIndex == 1) {
                    binding.pageRefresh.showError()
                } else {
                    ToastUtils.show(baseResponse.message)
                    // Example: page 3 fails, so the index drops to 2, and the next load-more
                    // raises it to 3 again.
                    binding.pageRefresh.index--
                    binding.pageRefresh.finish(false)
                }
            }

            RequestState.EMPTY -> {
                if (pageIndex == 1) {
                    binding.pageRefresh.showEmpty()
                } else {
                    ToastUtils.show(getString(R.string.request_ended))
                    // hasMore = false turns off further load-more for this list.
                    binding.pageRefresh.finish(hasMore = false)
                }
            }

            else -> {}
        }
    }

    /**
     * 退出社区
     *
     */
    private fun onQuitCommuneResult(baseResponse: BaseResponse<*>) {
        // On success the screen reports the quit to listeners and closes. On failure it only shows
        // the server message.
        if (baseResponse.requestStatus == RequestState.SUCCESS) {
            ToastUtils.show(R.string.exit_the_community_hint)

            // Listeners on this bus channel must match the channel name and both bundle keys
            // exactly.
            LiveDataBus.with("event_comment_join_or_quit").value = Bundle().apply {
                putString("key_string_commune_id", communeId)
                putBoolean("key_boolean_quit_commune", true)
            }
            finish()
        } else {
            ToastUtils.show(baseResponse.message)
        }
    }

    /**
     * Every page request uses the same communeId and MEMBER_PAGE_SIZE; only the page index
     * changes.
     */
    private fun fetchData(pageIndex: Int) {
        memberViewModel.fetchMemberRoleList(communeId, pageIndex, MEMBER_PAGE_SIZE)
    }

    @SuppressLint("SetTextI18n")
    private fun initListData() {
        // Sets a 10dp gap, enabled by onEnabled only after the share row and after a member
        // flagged isLast. This sets each role group apart. setEndVisible also allows a gap after
        // the final item.
        binding.rv.linear().divider {
            setEndVisible(true)
            setDivider(10.dp)
            addType(R.layout.item_group_member)
            onEnabled {
                when (itemViewType) {
                    R.layout.item_share_room -> true
                    R.layout.item_group_member -> getModel<MemberModel>().isLast
                    else -> false
                }
            }
        }.setup {
            // Model class picks the layout: MemberRoleModel gives a group header, MemberModel
            // gives a member row, and a String gives the share row.
            addType<MemberRoleModel>(R.layout.item_group_member_type)
            addType<MemberModel>(R.layout.item_group_member)
            addType<String>(R.layout.item_share_room)
            onBind {
                when (itemViewType) {
                    R.layout.item_group_member_type -> {
                        val groupMemberTypeModel = getModel<MemberRoleModel>()
                        // In this layout cl_root is a TextView. Its drawables are cleared and it
                        // shows the role name with the count, e.g. "role（3）".
                        findView<TextView>(R.id.cl_root).apply {
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            text = "${groupMemberTypeModel.type.role}（${groupMemberTypeModel.memberCount}）"
                        }
                    }

                    R.layout.item_group_member -> {
                        val groupMemberModel = getModel<MemberModel>()

                        val groupMemberType = groupMemberModel.type

                        // 头像
                        val miniAvatar = findView<ImageView>(R.id.chat_list_avatar)

                        // Avatar, name colour and role label all come from the member's type
                        // string, through the helpers further down.
                        ImageLoader.loadAvatar(miniAvatar, groupMemberModel.avatar)

                        // 用户名称
                        findView<TextView>(R.id.tv_user_name).apply {
                            text = groupMemberModel.userName
                            setTextColor(ContextCompat.getColor(context, getTextNameColorRes(groupMemberType)))
                        }

                        // 用户标签
                        findView<TextView>(R.id.tv_labels).apply {
                            // Plain members get no label; owners and admins get their role text
                            // and background.
                            visibility = if (groupMemberType != RoleType.MEMBER.name) View.VISIBLE else View.GONE
                            if (visibility == View.VISIBLE) {
                                text = getLabelText(groupMemberType)
                                setBackgroundResource(getLabelBgRes(groupMemberType))
                            }
                        }

                        // 禁言信息
                        findView<TextView>(R.id.tv_member_no_speeching).apply {
                            // The mute line appears only when the model carries formatted mute
                            // text.
                            visibility = if (!groupMemberModel.shutUpFormatText.isNullOrEmpty()) View.VISIBLE else View.GONE
                            if (visibility == View.VISIBLE) {
                                text = getString(R.string.member_no_speeching) + "," + groupMemberModel.shutUpFormatText
                            }
                        }

                        // The last member of a group gets a white background rounded at the
                        // bottom, closing that group's card; other rows are plain white.
                        findView<ConstraintLayout>(R.id.cl_root).setBackgroundResource(if (groupMemberModel.isLast) R.drawable.shape_12dp_white_radius_bottom else R.color.color_ffffff)
                    }
                }
            }

            // Tapping a member opens their personal page. Tapping the share row requests share
            // data, and onShareInfoResult shows the result.
            onClick(R.id.cl_root) {
                when (itemViewType) {
                    R.layout.item_group_member -> {
                        // 成员操作
                        PersonalPageActivity.startInstance(this@MemberListActivity, getModel<MemberModel>().userId, 0)
                    }
                    R.layout.item_share_room -> {
                        // 分享操作
                        shareViewModel.fetchCommuneShareData(communeId)
                    }
                }
            }

            // Long press acts on member rows only; headers and the share row ignore it.
            onLongClick(R.id.cl_root){
                when (itemViewType) {
                    R.layout.item_group_member -> {
                        // 成员操作
                        settingsMember(getModel<MemberModel>())
                    }
                }
            }
        }

        // The header is a String model, so it binds with item_share_room and sits before all
        // models. That is why later position math adds headerCount.
        binding.rv.bindingAdapter.addHeader("头布局")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun transformListData(list: List<MemberModel>, pageIndex: Int) {
        // 群主数量
        val mCreators = list.filter { it.type == RoleType.OWNER.name } as ArrayList
        if (mCreators.isNotEmpty()) {
            // isLast marks the last row of each role in this page. It drives both the divider and
            // the rounded background.
            mCreators.last().isLast = true
        }

        // 管理员数量
        val mAdmins = list.filter { it.type == RoleType.ADMIN.name } as ArrayList
        if (mAdmins.isNotEmpty()) {
            mAdmins.last().isLast = true
        }

        // 普通成员
        val mMembers = list.filter { it.type == RoleType.MEMBER.name } as ArrayList
        if (mMembers.isNotEmpty()) {
            mMembers.last().isLast = true
        }

        // Page 1 replaces the whole list in owner, admin, member order, each non-empty group led
        // by its header. Example: 1 owner, 2 admins and 47 members give 53 models. The page holds
        // 50 rows, so load-more stays on.
        if (pageIndex == 1) {
            val mModels = ArrayList<Any>()

            if (mCreators.isNotEmpty()) {
                mModels.add(MemberRoleModel(RoleType.OWNER, mCreators.size))
                mModels.addAll(mCreators)
            }

            if (mAdmins.isNotEmpty()) {
                mModels.add(MemberRoleModel(RoleType.ADMIN, mAdmins.size))
                mModels.addAll(mAdmins)
            }

            if (mMembers.isNotEmpty()) {
                mModels.add(MemberRoleModel(RoleType.MEMBER, mMembers.size))
                mModels.addAll(mMembers)
            }

            // 设置模型
            binding.rv.models = mModels

            binding.pageRefresh.showContent(list.size == MEMBER_PAGE_SIZE)
        } else {
            // On later pages, new rows are added only from mMembers, while all three group headers
            // get their counts raised.
            binding.pageRefresh.finish(hasMore = list.size == MEMBER_PAGE_SIZE)

            // mutable holds models without the header, so the adapter position is the index plus
            // headerCount. Example: the member header goes from 47 to 97 after 50 new members, and
            // only that row is redrawn with the "head" payload.
            binding.rv.mutable.forEachIndexed { position, any ->
                if (any is MemberRoleModel) {
                    when (any.type) {
                        RoleType.OWNER -> {
                            any.memberCount += mCreators.size
                        }

                        RoleType.ADMIN -> {
                            any.memberCount += mAdmins.size
                        }

                        RoleType.MEMBER -> {
                            any.memberCount += mMembers.size
                        }

                        else -> {}
                    }

                    // 刷新群成员数量
                    binding.rv.bindingAdapter.notifyItemChanged(position + binding.rv.bindingAdapter.headerCount, "head")
                }
            }

            val mAddData = ArrayList<Any>()

            if (mMembers.isNotEmpty()) {
                // If page 1 had no plain members, there is no MEMBER header yet, so one is created
                // with this page's count. The count loop above found no header to raise, so
                // nothing is counted twice.
                val isContainRole = binding.rv.mutable.filterIsInstance<MemberRoleModel>().filter { it.type == RoleType.MEMBER }
                if (isContainRole.isEmpty()) {
                    mAddData.add(MemberRoleModel(RoleType.MEMBER, mMembers.size))
                } else {
                    // Otherwise the current last model, if it is a member, is no longer last. Its
                    // row is redrawn at modelCount + headerCount - 1 so the rounded bottom and
                    // divider move to the new final member.
                    val lastData = binding.rv.mutable.last() as? MemberModel
                    val bindingAdapter = binding.rv.bindingAdapter
                    if (lastData != null){
                        lastData.isLast = false
                        // 刷新原来的最后一个成员
                        bindingAdapter.notifyItemChanged(bindingAdapter.modelCount  + bindingAdapter.headerCount - 1, "member")
                    }
                }

                mAddData.addAll(mMembers)
            }

            if (mAddData.isNotEmpty()) {
                // Appends after the existing models, so existing rows keep their positions.
                binding.rv.addModels(mAddData)
            }
        }
    }

    private fun initPageRefresh() {
        binding.pageRefresh.run {
            // Starts a refresh at once, which runs onRefresh below and loads page 1.
            autoRefresh()

            // 下拉刷新
            onRefresh {
                index = 1
                fetchData(index)
            }

            // 加载更多
            onLoadMore {
                // The index is raised before the request. onMemberRoleResult lowers it again when
                // that page fails.
                index++
                fetchData(index)
            }
        }
    }

    /**
     * 标题栏
     */
    private fun initTitleBar() {

        // 返回按钮
        binding.ivBack.setOnClickListener(::onBackClick)

        // 获取当前的社区权限
        positionType = intent.getIntExtra(KEY_INT_COMMUNE_POSITION_TYPE, 1)

        // 设置
        binding.imMemberSetting.apply {
            // The settings icon stays hidden, and its click handler does nothing.
            visibility = View.GONE
            setOnClickListener(::onEmptyClick)
        }

        // 搜索框
        binding.edSearch.run {
            // With focus turned off, a tap reaches the click listener and opens the search dialog
            // instead of the keyboard.
            isFocusable = false // 防止EditText自动聚焦
            isFocusableInTouchMode = false // 防止EditText自动聚焦
            setOnClickListener(::onSearchClick)
        }
    }

    private fun getTextNameColorRes(type: String): Int {
        // Owners and admins get their own name colours; any other type string, members included,
        // falls back to black.
        return when (type) {
            RoleType.OWNER.name -> R.color.color_755100

            RoleType.ADMIN.name -> R.color.color_400
            else -> R.color.color_000000
        }
    }

    /**
     * getLabelText
     *
     * @param role
     */
    private fun getLabelText(role: String): String {
        // Called only for non-MEMBER types. Any type other than owner or admin gets the member
        // role text.
        return when (role) {
            RoleType.OWNER.name -> RoleType.OWNER.role
            RoleType.ADMIN.name -> RoleType.ADMIN.role
            else -> RoleType.MEMBER.role
        }
    }

    /**
     * getLabelBgRes
     *
     * @param role
     */
    private fun getLabelBgRes(role: String): Int {
        // Only owners get a distinct label background; admins share the member one.
        return when (role) {
            RoleType.OWNER.name -> R.drawable.bg_member_label_owner
            else -> R.drawable.bg_member_label_member
        }
    }

    private fun onEmptyClick(v: View) {
    }

    /**
     * onSearchClick
     *
     * @param v
     */
    private fun onSearchClick(v: View) {
        // The search dialog gets the same commune and role value as this screen.
        SearchCommuneMemberDialogFragment.getInstance(communeId, positionType).show(supportFragmentManager, TAG_DIALOG_SEARCH_FRAGMENT)
    }

    /**
     * 返回
     *
     * @param v View
     */
    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * 成员操作
     */
    private fun settingsMember(memberModel: MemberModel) {
        val memberUuid = memberModel.userId
        // Compares the pressed member with the signed-in user to pick the dialog options.
        val currentUserId = UserDataModel.getUserData()?.communeUser?.id

        MemberSettingsSingleDialogFragment.getInstance().apply {
            // On your own row you get transfer or quit; on anyone else's row you get report.
            if (memberUuid == currentUserId) {
                // With positionType 20, the transfer option only shows a hint toast and closes the
                // dialog; no request is sent.
                if (positionType == 20) {
                    // 转让群主
                    setGiveOwnerListener {
                        ToastUtils.show(R.string.give_owner_hint)
                        dismiss()
                    }
                } else {
                    // 退出社区
                    setQuitCommuneListener {
                        dismiss()

                        // Quitting needs a second confirmation. Only the confirm button calls
                        // quitCommune, whose result reaches onQuitCommuneResult.
                        ConfirmBottomDialog(this@MemberListActivity).apply {
                            setTitleText(this@MemberListActivity.getString(R.string.out_commune)).setContentText(this@MemberListActivity.getString(R.string.quit_commune_tips_content)).setCancelBtnText(this@MemberListActivity.getString(R.string.cancel)).setConfirmBtnText(this@MemberListActivity.getString(R.string.quit)).setCancelListener { dialog ->
                                dialog.dismiss()
                            }.setConfirmListener { dialog ->
                                dialog.dismiss()

                                // 退出社区
                                communeViewModel.quitCommune(communeId)
                            }.show()
                        }
                    }
                }
            } else {
                // 举报用户
                setReportMemberListener {
                    // Sends a report of type "USER", with the member's id passed in both id
                    // arguments.
                    reportViewModel.createReport("USER", memberUuid, memberUuid)
                    dismiss()
                }
            }

            // The dialog shows the mute text only if the status is not "ABLE" and the text is
            // non-null.
            if (memberModel.shutUpStatus != "ABLE") {
                memberModel.shutUpFormatText?.let {
                    setMemberNoSpeechingText(it)
                }
            }

        }.show(supportFragmentManager, TAG_SETTINGS_SINGLE_FRAGMENT)
    }
}
