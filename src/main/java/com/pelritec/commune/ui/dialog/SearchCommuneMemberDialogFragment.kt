/*
 * A full-screen dialog that searches one commune's members by name and lets the user act on a
 * result row. getInstance packs the commune id and the caller's position type into arguments, and
 * onCreate reads them back. onCreateDialog builds the view, wires listeners, sets up the list and
 * subscribes to view-model LiveData before it returns the dialog. Typing, pull-to-refresh and
 * load-more all send searches, and the page index kept on pageRefresh decides whether a result
 * replaces or extends the list. A long press opens a settings sheet that can lead to quit or
 * report requests, whose responses come back through the observers.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityMemberListBinding
import com.pelritec.commune.model.MemberModel
import com.pelritec.commune.model.RoleType
import com.pelritec.commune.ui.activity.PersonalPageActivity
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.SoftInputManagerUtil
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.pelritec.commune.viewmodel.MemberViewModel
import com.pelritec.commune.viewmodel.PersonViewModel
import com.pelritec.commune.viewmodel.ReportViewModel
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.ToastUtils

/**
 * 搜索圈子成员 弹窗
 **/
class SearchCommuneMemberDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateDialog; every listener and observer below reads it, so none of them may
     * run before that call.
     */
    private lateinit var binding: ActivityMemberListBinding

    /**
     * Filled in onCreate from the arguments and passed to every search and quit request.
     */
    lateinit var communeId: String
    /**
     * Every model, search results included, belongs to this dialog alone, so a dialog opened again
     * starts without the last search's results.
     */
    private val memberViewModel: MemberViewModel by viewModels()
    private val personViewModel: PersonViewModel by viewModels()
    private val communeViewModel: CommuneViewModel by viewModels()
    private val reportViewModel: ReportViewModel by viewModels()

    //你当前在圈子的身份类型
    private var positionType: Int = 1

    companion object {
        private const val KEY_STR_COMMUNE_ID = "key_str_commune_id"
        private const val KEY_INT_COMMUNE_POSITION_TYPE = "key_int_commune_position_type"
        private const val TAG_SETTINGS_SINGLE_FRAGMENT = "tag_settings_single_fragment"

        /**
         * Values go through arguments rather than constructor fields, so Android restores them
         * when it recreates the fragment.
         */
        fun getInstance(
            communeId: String,
            positionType: Int
        ): SearchCommuneMemberDialogFragment {
            val bundle = Bundle()
            bundle.putString(KEY_STR_COMMUNE_ID, communeId)
            bundle.putInt(KEY_INT_COMMUNE_POSITION_TYPE, positionType)
            return SearchCommuneMemberDialogFragment().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, and onCreate always precedes
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        communeId = arguments?.getString(KEY_STR_COMMUNE_ID) ?: ""
        // Bundle.getInt yields 0 for a missing key, so the fallback of 1 applies only when the
        // arguments bundle itself is null.
        positionType = arguments?.getInt(KEY_INT_COMMUNE_POSITION_TYPE)
            ?: 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before the three setup calls below, which all reach into it; the
        // dialog then takes binding.root as its content.
        binding = ActivityMemberListBinding.inflate(layoutInflater)
        setViewListener()
        initListData()
        bindData()
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(binding.root)
        return dialog
    }

    private fun bindData() {
        // The fragment itself is the lifecycle owner here, so these observers stay active until
        // the fragment is destroyed.
        memberViewModel.memberSearchList.observe(this, this::onMemberSearchResult)
        communeViewModel.quitCommuneState.observe(this, this::onQuitCommuneStateChanged)
        // The report response is shown as a toast whatever its status.
        reportViewModel.createReportData.observe(this, { baseResponse: BaseResponse<*> ->
            ToastUtils.show(baseResponse.message)
        })
    }

    private fun getLabelBgRes(type: String?): Int {
        // OWNER gets a solid background, and every other type, ADMIN included, gets the outlined
        // one.
        return if (type == RoleType.OWNER.name) {
            R.drawable.bg_solid_teal_corners_small
        } else {
            R.drawable.bg_stroke_teal_round
        }
    }

    private fun getLabelText(type: String?): String {
        // A null or unrecognised type falls through to the member text.
        return when (type) {
            RoleType.OWNER.name -> RoleType.OWNER.role
            RoleType.ADMIN.name -> RoleType.ADMIN.role
            else -> RoleType.MEMBER.role //默认普通成员
        }
    }

    //不同角色 名称颜色不同
    private fun getTextNameColorRes(roleType: String?): Int {
        // ADMIN and OWNER names get the two tawny colours, and any other value gets the default
        // dark text colour.
        return when (roleType) {
            RoleType.ADMIN.name -> R.color.color_tawny90
            RoleType.OWNER.name -> R.color.color_tawny
            else -> R.color.app_main_text_dark
        }
    }

    //处理数据
    @SuppressLint("SetTextI18n")
    private fun initListData() {
        // One row type is registered, and onBind refills every view on each bind, because rows are
        // recycled.
        binding.rv.linear().setup {
            addType<MemberModel> { R.layout.item_local_member }
            onBind {
                val itemData = this.getModel<MemberModel>()
                val roleType = itemData.type

                ImageLoader.loadAvatar(findView(R.id.iv_head_url), itemData.avatar)
                //设置名称显示
                val tvName = findView<TextView>(R.id.tv_name)
                tvName.text = itemData.userName
                tvName.setTextColor(
                    ContextCompat.getColor(tvName.context, getTextNameColorRes(roleType))
                )

                //设置 管理员标签显示
                val tvAdmin = findView<TextView>(R.id.tv_type_admin)
                // The label is hidden only for the exact MEMBER type; a null or unknown type still
                // shows it, with the member text from getLabelText.
                tvAdmin.isVisible = roleType != RoleType.MEMBER.name
                // This reads back the visibility set on the line above, so the label text is only
                // set when the label is shown.
                if (tvAdmin.isVisible) {
                    tvAdmin.text = getLabelText(roleType)
                    tvAdmin.setBackgroundResource(getLabelBgRes(roleType))
                }
                //设置 禁言状态显示
                val tvAble = findView<TextView>(R.id.tv_able)
                val formatText = itemData.shutUpFormatText
                // A null or empty ban text hides the label; otherwise the row shows the ban
                // string, a comma, then that text.
                tvAble.isVisible = !TextUtils.isEmpty(formatText)
                if (tvAble.isVisible) {
                    tvAble.text = getString(R.string.text_ban_to) + "," + formatText
                }
            }
            // 点击条目，进入对方个人页面
            onClick(R.id.all_view) {
                // Opens the member's personal page on its first tab (VALUE_PAGE_ALL).
                PersonalPageActivity.startInstance(context, getModel<MemberModel>().userId, PersonalPageActivity.VALUE_PAGE_ALL)
            }
            // 长按条目 设置成员
            onLongClick(R.id.all_view) {
                // The long-pressed row's model drives which options the settings sheet offers.
                val itemData = getModel<MemberModel>()
                settingsMember(itemData)
            }
        }
    }

    //绑定事件
    private fun setViewListener() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        // Focus and the soft keyboard are requested while the view is still being built, so the
        // user can type as soon as the dialog appears.
        binding.edSearch.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            SoftInputManagerUtil.showSoftInput(this)
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                val content = input.toString()

                //清空rv
                binding.rv.bindingAdapter.models = null

                if (!TextUtils.isEmpty(content)) {
                    // Resetting the index to 1 makes onMemberSearchResult replace the list instead
                    // of appending to it.
                    binding.pageRefresh.index = 1
                    memberViewModel.searchMemberByName(communeId, content, 1)
                }
            }
        })

        binding.pageRefresh.apply {
            onRefresh {
                val content = binding.edSearch.text.toString()
                if (TextUtils.isEmpty(content)) {
                    // With an empty box, refresh just stops its indicator without a request.
                    finish()
                } else {
                    index = 1
                    memberViewModel.searchMemberByName(communeId, content, index)
                }
            }

            onLoadMore {
                val content = binding.edSearch.text.toString()
                if (TextUtils.isEmpty(content)) {
                    finish()
                } else {
                    // The index is raised before the request, so the response arrives with index
                    // above 1 and is appended, e.g. the second load-more asks for page 3.
                    index += 1
                    memberViewModel.searchMemberByName(communeId, content, index)
                }
            }
        }
    }

    private fun onMemberSearchResult(baseResponse: BaseResponse<*>) {
        when (baseResponse.requestStatus) {
            RequestState.SUCCESS -> {
                // A null data list is skipped, so the refresh state is left as it is.
                val list = baseResponse.data as MutableList<MemberModel>?
                list?.let {
                    //少于 10 条认为没有更多数据
                    val hasMore = list.size >= 10
                    // Page 1 swaps in the new list and switches to content; later pages append and
                    // close the load-more state.
                    if (binding.pageRefresh.index == 1) {
                        binding.pageRefresh.showContent(hasMore)
                        binding.rv.models = list
                    } else {
                        binding.pageRefresh.finish(hasMore = hasMore)
                        binding.rv.addModels(list)
                    }
                }
            }
            RequestState.ERROR -> {
                // A first-page failure replaces the view with the error state, while a later page
                // only reports failure and keeps the rows already shown.
                if (binding.pageRefresh.index == 1) binding.pageRefresh.showError() else binding.pageRefresh.finish(success = false)
            }
            RequestState.EMPTY -> {
                // A first-page empty result shows the empty state, while a later one just stops
                // further loading.
                if (binding.pageRefresh.index == 1) binding.pageRefresh.showEmpty() else binding.pageRefresh.finish(hasMore = false)
            }
            else -> {}
        }
    }

    private fun onQuitCommuneStateChanged(baseResponse: BaseResponse<*>) {
        if (baseResponse.requestStatus == RequestState.SUCCESS) {
            // On success, listeners on the bus get the commune id with a quit flag, and the host
            // activity is closed, not just this dialog.
            ToastUtils.show(R.string.quit_commune_success)
            //发送 退出圈子 成功 的事件通知
            LiveDataBus.with("event_comment_join_or_quit")
                .setValue(Bundle().apply {
                    putString("key_string_commune_id", communeId)
                    putBoolean("key_boolean_quit_commune", true)
                })

            requireActivity().finish()
        } else {
            ToastUtils.show(baseResponse.message)
        }
    }

    internal fun settingsMember(itemData: MemberModel) {
        // If no user data is loaded, myId is null and the row counts as the user's own only when
        // its userId is also null.
        val myId = UserDataModel.getUserData()?.communeUser?.id
        val userId = itemData.userId
        val dialog = MemberSettingsSingleDialogFragment.getInstance()
        if (myId == userId) {
            // With position type 20 on the user's own row, the give-owner listener is set, and it
            // only shows a toast and closes the sheet.
            if (positionType == 20) {
                //弹出 转让圈子 选项
                dialog.setGiveOwnerListener {
                    //只弹出提示语
                    ToastUtils.show(R.string.toast_owner_give_permission)
                    dialog.dismiss()
                }
            } else {
                dialog.setQuitCommuneListener {
                    dialog.dismiss()
                    //弹窗 退出圈子
                    val dialog = ConfirmBottomDialog(requireContext())
                    dialog
                        .setTitleText(getString(R.string.out_commune))
                        .setContentText(getString(R.string.quit_commune_tips_content))
                        .setCancelBtnText(getString(R.string.cancel))
                        .setConfirmBtnText(getString(R.string.quit))
                        .setCancelListener { dialog -> dialog.dismiss() }
                        .setConfirmListener { dialog ->
                            dialog.dismiss()
                            //发起 退出圈子 请求
                            communeViewModel.quitCommune(communeId)
                        }.show()
                }
            }
        } else {
            // Another member's row gets the report listener instead, which passes the member's
            // userId as both id arguments.
            dialog.setReportMemberListener {
                //举报该成员
                reportViewModel.createReport(
                    "USER",
                    userId,
                    userId
                )
                dialog.dismiss()
            }
        }
        //禁言状态
        val shutUpStatus = itemData.shutUpStatus
        // Any status other than "ABLE" hands the ban text to the sheet, when that text is present.
        if (shutUpStatus != "ABLE") {
            val formatText = itemData.shutUpFormatText
            if (formatText != null) dialog.setMemberNoSpeechingText(formatText)
        }

        // The sheet is shown on the parent fragment manager under a fixed tag, after all its
        // listeners have been set.
        dialog.show(parentFragmentManager, TAG_SETTINGS_SINGLE_FRAGMENT)
    }
}
