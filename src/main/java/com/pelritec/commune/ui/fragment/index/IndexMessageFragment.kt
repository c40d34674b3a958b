/*
 * Shows a paged list of messages filtered by a selected message type, and lets the user open a
 * sender's page, open the article a message refers to, or change follow state from a row. setData
 * wires the click handlers, the page layout's refresh and load-more callbacks, the list adapter
 * and two LiveData observers. Refresh and load-more ask IndexMessageViewModel for data keyed by
 * mMessageType, and onIndexMessageResponse feeds each page into binding.page. Follow state reaches
 * MessageModel.followState by two routes: the follow button stores a row position that
 * onFollowActionResponse patches when MemberViewModel answers, and an event bus patches a FOLLOW
 * row when the follow state changes elsewhere.
 */
package com.pelritec.commune.ui.fragment.index

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.FragmentIndexMessageBinding
import com.pelritec.commune.databinding.ItemIndexMessageBinding
import com.pelritec.commune.databinding.ItemIndexMessageNotificationBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.FollowContentModel
import com.pelritec.commune.model.FollowTypeMessage
import com.pelritec.commune.model.IndexMessageModel
import com.pelritec.commune.model.MessageModel
import com.pelritec.commune.ui.activity.ArticleActivity
import com.pelritec.commune.ui.activity.NotifySettingsActivity
import com.pelritec.commune.ui.activity.PersonalPageActivity
import com.pelritec.commune.ui.dialog.MessageChooseTypeDialogFragment
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.IndexMessageViewModel
import com.pelritec.commune.viewmodel.MemberViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.hjq.toast.ToastUtils

/**
 * All wiring happens in the setData override; the fragment itself keeps only the selected type and
 * the one pending follow-button row.
 */
class IndexMessageFragment : BaseBindingFragment<FragmentIndexMessageBinding>() {

    /**
     * Fragment-scoped; serves list pages and the last-read report, and its indexMessageModel
     * LiveData drives onIndexMessageResponse.
     */
    private val mIndexMessageViewModel by viewModels<IndexMessageViewModel>()
    /**
     * Fragment-scoped; its userFollowStateData carries the result of the follow button's
     * updateFollowState call back to onFollowActionResponse.
     */
    val mMemberViewModel by viewModels<MemberViewModel>()

    //消息类型
    private var mMessageType = ""

    /**
     * Adapter position of the row whose follow button was pressed last, or -1 when no follow
     * response is expected. A second press before the first response overwrites it, so only the
     * last pressed row is patched.
     */
    var mOperationItemPosition = -1

    //消息类型选择回调
    private val mChooseTypeListener: MessageChooseTypeDialogFragment.OnChooseListener =
        object : MessageChooseTypeDialogFragment.OnChooseListener {
            // Choosing the type already in use does nothing, so reopening the dialog and
            // confirming the same choice causes no reload.
            override fun onChoose(type: String, typeName: String) {
                if (type != mMessageType) {
                    mMessageType = type
                    binding.tvType.text = typeName
                    // autoRefresh runs the onRefresh block from initRefresh, which reads
                    // mMessageType, so the new type must be assigned before this call.
                    binding.page.autoRefresh()
                }
            }
        }

    override fun setData() {
        initLiveBus()
        initRefresh()
        setList()
        binding.tvNotifySettings.setOnClickListener {
            // When the fragment has no activity, the click is ignored rather than starting
            // NotifySettingsActivity.
            activity?.let { activity ->
                NotifySettingsActivity.startInstance(activity)
            }
        }

        binding.tvType.setOnClickListener {
            val chooseDialog =
                MessageChooseTypeDialogFragment()
            val bundle = Bundle()
            // The current type goes to the dialog under key_choose_type; the choice comes back
            // only through mChooseTypeListener.
            bundle.putString("key_choose_type", mMessageType)
            chooseDialog.arguments = bundle
            chooseDialog.setOnChooseListener(mChooseTypeListener)
            // Shown on parentFragmentManager under a fixed tag.
            chooseDialog.show(parentFragmentManager, "MessageChooseTypeDialogFragment")
        }

        // The fragment, not its view, is the lifecycle owner for both observers, so they stay
        // registered for the fragment's whole lifecycle.
        mIndexMessageViewModel.indexMessageModel.observe(this, this::onIndexMessageResponse)
        mMemberViewModel.userFollowStateData.observe(this, this::onFollowActionResponse)
    }

    /**
     * 关注状态改变时，通过事件总线更新列表中对应消息的 followState
     */
    private fun initLiveBus() {
        // Keeps the list in step with follow changes made elsewhere. The loop leaves changePos at
        // the last FOLLOW row whose sender matches userId, so at most one row is updated.
        LiveDataBus.with("event_change_follow_state").observe(this,
            Observer { bundle ->
                val userId = bundle["key_change_follow_state_user_id"] as String
                // Both bundle values are cast with as String, so a missing or non-string entry
                // throws instead of being skipped.
                val userState = bundle["key_change_follow_state_user_state"] as String

                binding.rv.bindingAdapter?.run {
                    // The adapter's models are cast to a mutable list so followState can be
                    // changed in place; a null list means nothing has loaded yet, and the event is
                    // dropped.
                    val models = (this.models as MutableList<MessageModel>?)

                    models?.let {
                        var changePos = -1
                        for (model in it) {
                            if (model.senderUserId == userId && model.type == "FOLLOW") {
                                changePos = it.indexOf(model)
                            }
                        }
                        if (changePos != -1) {
                            if (it[changePos].type == "FOLLOW") {
                                it[changePos].followState = userState
                                // notifyItemChanged makes onBind run again for this row, and the
                                // FOLLOW branch there rebuilds btnFollow from the new followState.
                                this.notifyItemChanged(changePos)
                            }

                        }
                    }
                }

            })
    }

    /**
     * Runs when a show or hide transaction toggles this fragment; each time it becomes visible,
     * the list is reloaded from the first page with the current mMessageType.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding.page.refresh()
        }
    }

    private fun initRefresh() {
        // Both callbacks read mMessageType when they run, not when they are registered, so a type
        // change takes effect on the next refresh or load-more.
        binding.page.onRefresh {
            mIndexMessageViewModel.refreshData(mMessageType)
        }
        binding.page.onLoadMore {
            mIndexMessageViewModel.loadMoreData(mMessageType)
        }
        // Starts the first load, so when the fragment opens it fetches with the initial
        // mMessageType.
        binding.page.refresh()
    }

    private fun setList() {
        // Vertical list with an 8dp divider between rows.
        binding.rv.linear()
            .divider {
                setDivider(8.dp)
            }
            .setup {
                // Picks the row layout for each model. NOTIFICATION gets its own layout, and every
                // other type, MENTIONS included, uses item_index_message, which is why FOLLOW,
                // LIKES and COMMENTS all bind ItemIndexMessageBinding.
                addType<MessageModel> {
                    if (type == "NOTIFICATION") {
                        R.layout.item_index_message_notification
                    } else {
                        R.layout.item_index_message
                    }
                }

                // FOLLOW, LIKES and COMMENTS share one layout, so each branch sets the visibility
                // of the shared views itself; a recycled row could otherwise keep another type's
                // image, comment or button.
                onBind {
                    val model = getModel<MessageModel>()

                    when (model.type) {
                        "FOLLOW" -> {
                            val itemFollowMessageBinding = ItemIndexMessageBinding.bind(itemView)

                            // For FOLLOW rows, messageData is a JSON string holding the sender's
                            // avatar, name and id. Malformed JSON makes Gson throw, and a null
                            // result skips the let block, so avatar, name and tvFollow are left as
                            // they are.
                            val followMessageModel =
                                Gson().fromJson(model.messageData, FollowTypeMessage::class.java)
                            followMessageModel?.let {
                                ImageLoader.loadAvatar(itemFollowMessageBinding.ivAvatar, it.avatar)
                                itemFollowMessageBinding.tvFollow.visibility = View.VISIBLE
                                itemFollowMessageBinding.tvName.text = it.name


                            }

                            itemFollowMessageBinding.tvTime.text = model.formatTime
                            // Default button state, which the when below may override; it also
                            // clears a selected state left by a recycled row.
                            itemFollowMessageBinding.btnFollow.text =
                                resources.getString(R.string.X05_33)
                            itemFollowMessageBinding.btnFollow.isSelected = false
                            itemFollowMessageBinding.btnFollow.isEnabled = true
                            // FOLLOW and FRIEND both mark the button selected, each with its own
                            // text. Any other value, including null, gets the unselected default.
                            when (model.followState) {
                                "FOLLOW" -> {
                                    itemFollowMessageBinding.btnFollow.text =
                                        resources.getString(R.string.X05_34)
                                    itemFollowMessageBinding.btnFollow.isSelected = true
                                }

                                "FRIEND" -> {
                                    itemFollowMessageBinding.btnFollow.text =
                                        resources.getString(R.string.X05_40)
                                    itemFollowMessageBinding.btnFollow.isSelected = true
                                }

                                else -> {
                                    itemFollowMessageBinding.btnFollow.text =
                                        resources.getString(R.string.X05_33)
                                    itemFollowMessageBinding.btnFollow.isSelected = false
                                }
                            }
                            // Hides the views only LIKES and COMMENTS use, leaving avatar, name,
                            // time and the follow button.
                            itemFollowMessageBinding.tvContent.visibility = View.GONE
                            itemFollowMessageBinding.btnFollow.visibility = View.VISIBLE
                            itemFollowMessageBinding.tvContent.visibility = View.GONE
                            itemFollowMessageBinding.ivMessage.visibility = View.GONE
                            itemFollowMessageBinding.tvComment.visibility = View.GONE

                        }
                        "LIKES" -> {
                            val itemLikesMessageBinding = ItemIndexMessageBinding.bind(itemView)

                            // LIKES rows take the sender from senderUserInfo, while messageData
                            // holds one of the MessageModel.LikesType values compared below.
                            val messageInfo = model.senderUserInfo
                            ImageLoader.loadAvatar(itemLikesMessageBinding.ivAvatar, messageInfo.avatar)
                            itemLikesMessageBinding.tvName.text = messageInfo.name
                            // The text is cleared so tvContent shows only the reaction icon chosen
                            // below.
                            itemLikesMessageBinding.tvContent.text = ""
                            itemLikesMessageBinding.tvTime.text = model.formatTime
                            // Each LikesType value maps to its own left drawable. An unknown value
                            // clears all drawables, so a recycled row does not keep an earlier
                            // icon.
                            when (model.messageData) {
                                MessageModel.LikesType.LIKE.value -> {
                                    itemLikesMessageBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.icon_like_qipao,
                                        0,
                                        0,
                                        0
                                    )
                                }

                                MessageModel.LikesType.NOTLIKE.value -> {
                                    itemLikesMessageBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.icon_plane_qipao,
                                        0,
                                        0,
                                        0
                                    )
                                }

                                MessageModel.LikesType.QUESTION.value -> {
                                    itemLikesMessageBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.icon_question_qipao,
                                        0,
                                        0,
                                        0
                                    )
                                }

                                MessageModel.LikesType.GREAT.value -> {
                                    itemLikesMessageBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                                        R.drawable.icon_star_qipao,
                                        0,
                                        0,
                                        0
                                    )
                                }

                                else -> {
                                    itemLikesMessageBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                }
                            }
                            // Both views start hidden, so when messageRes is null the row shows
                            // neither image nor comment text.
                            itemLikesMessageBinding.ivMessage.visibility = View.GONE
                            itemLikesMessageBinding.tvComment.visibility = View.GONE
                            model.messageRes?.apply {
                                // originalShowType decides how the liked original appears: PIC
                                // loads originalContent as an image unless originalStatus is
                                // DELETE, when the R.string.X05_46 text replaces it. TEXT shows
                                // originalContent or that same text when deleted. Any other type
                                // shows an empty tvComment.
                                when (this.originalShowType) {
                                    "PIC" -> {
                                        if (this.originalStatus == "DELETE") {
                                            itemLikesMessageBinding.ivMessage.visibility = View.GONE
                                            itemLikesMessageBinding.tvComment.visibility = View.VISIBLE
                                            itemLikesMessageBinding.tvComment.text =
                                                resources.getString(R.string.X05_46)
                                        } else {
                                            itemLikesMessageBinding.ivMessage.visibility = View.VISIBLE
                                            itemLikesMessageBinding.tvComment.visibility = View.GONE
                                            ImageLoader.loadImage(itemLikesMessageBinding.ivMessage, this.originalContent)
                                        }

                                    }

                                    "TEXT" -> {
                                        itemLikesMessageBinding.ivMessage.visibility = View.GONE
                                        itemLikesMessageBinding.tvComment.visibility = View.VISIBLE
                                        itemLikesMessageBinding.tvComment.text =
                                            if (this.originalStatus == "DELETE") {
                                                resources.getString(R.string.X05_46)
                                            } else {
                                                this.originalContent
                                            }
                                    }

                                    else -> {
                                        itemLikesMessageBinding.ivMessage.visibility = View.GONE
                                        itemLikesMessageBinding.tvComment.visibility = View.VISIBLE
                                        itemLikesMessageBinding.tvComment.text = ""
                                    }
                                }
                            }

                            itemLikesMessageBinding.tvFollow.visibility = View.GONE
                            itemLikesMessageBinding.btnFollow.visibility = View.GONE
                            itemLikesMessageBinding.tvContent.visibility = View.VISIBLE

                        }

                        "COMMENTS" -> {

                            // In COMMENTS rows, tvContent holds the comment itself
                            // (messageContent), while tvComment or ivMessage shows the original
                            // that was commented on.
                            val itemCommentMessageBinding = ItemIndexMessageBinding.bind(itemView)


                            val messageInfo = model.senderUserInfo
                            ImageLoader.loadAvatar(itemCommentMessageBinding.ivAvatar, messageInfo.avatar)
                            itemCommentMessageBinding.tvName.text = messageInfo.name ?: ""
                            itemCommentMessageBinding.ivMessage.visibility = View.GONE
                            itemCommentMessageBinding.tvComment.visibility = View.GONE
                            // Cleared first, so a row with null messageRes shows no leftover
                            // comment text.
                            itemCommentMessageBinding.tvContent.text = ""
                            itemCommentMessageBinding.tvTime.text = model.formatTime

                            model.messageRes?.apply {
                                // The comment's own status is checked apart from the original's; a
                                // deleted comment shows R.string.X05_46 even when its original is
                                // intact.
                                itemCommentMessageBinding.tvContent.text =
                                    if (this.messageStatus == "DELETE") {
                                        getString(R.string.X05_46)
                                    } else {
                                        this.messageContent ?: ""
                                    }
                                // Same layout rules as the LIKES branch, except that a deleted
                                // picture original shows R.string.X05_71 here instead of
                                // R.string.X05_46.
                                when (this.originalShowType) {
                                    "PIC" -> {
                                        if (this.originalStatus == "DELETE") {
                                            itemCommentMessageBinding.ivMessage.visibility = View.GONE
                                            itemCommentMessageBinding.tvComment.visibility = View.VISIBLE
                                            itemCommentMessageBinding.tvComment.text =
                                                resources.getString(R.string.X05_71)
                                        } else {
                                            itemCommentMessageBinding.ivMessage.visibility = View.VISIBLE
                                            itemCommentMessageBinding.tvComment.visibility = View.GONE
                                            ImageLoader.loadImage(itemCommentMessageBinding.ivMessage, this.originalContent)
                                        }

                                    }

                                    "TEXT" -> {
                                        itemCommentMessageBinding.ivMessage.visibility = View.GONE
                                        itemCommentMessageBinding.tvComment.visibility = View.VISIBLE
                                        itemCommentMessageBinding.tvComment.text =
                                            if (this.originalStatus == "DELETE") {
                                                getString(R.string.X05_46)
                                            } else {
                                                this.originalContent ?: ""
                                            }
                                    }

                                    else -> {
                                        // An unknown show type makes tvComment visible and empty.
                                        itemCommentMessageBinding.ivMessage.visibility = View.GONE
                                        itemCommentMessageBinding.tvComment.visibility = View.VISIBLE
                                        itemCommentMessageBinding.tvComment.text = ""

                                    }
                                }
                            }

                            // Removes any reaction icon a recycled LIKES row left on tvContent.
                            itemCommentMessageBinding.tvContent.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                            itemCommentMessageBinding.tvFollow.visibility = View.GONE
                            itemCommentMessageBinding.btnFollow.visibility = View.GONE
                            itemCommentMessageBinding.tvContent.visibility = View.VISIBLE
                        }

                        "MENTIONS" -> {

                        }

                        "NOTIFICATION" -> {
                            // NOTIFICATION rows use the separate layout with a fixed logo and a
                            // fixed title string, and messageData is shown as plain text, not
                            // parsed as JSON.
                            val itemNotificationMessageBinding =
                                ItemIndexMessageNotificationBinding.bind(itemView)



                            itemNotificationMessageBinding.ivAvatar.setImageResource(R.drawable.icon_logo_item)
                            itemNotificationMessageBinding.tvName.text =
                                resources.getString(R.string.X05_12)
                            itemNotificationMessageBinding.tvTime.text = model.formatTime
                            itemNotificationMessageBinding.tvContent.text = model.messageData
                        }
                    }


                }
                // One click handler covers the whole row, the follow button, the avatar and the
                // name; it branches on the clicked view id.
                onClick(
                    R.id.ll_item,
                    R.id.btn_follow,
                    R.id.iv_avatar,
                    R.id.tv_name
                ) {
                    when (it) {
                        R.id.iv_avatar,
                        R.id.tv_name,
                        -> {
                            val model = getModel<MessageModel>()
                            // Avatar and name clicks on NOTIFICATION rows are ignored; every other
                            // type opens the personal page of senderUserId.
                            if (model.type != "NOTIFICATION") {
                                PersonalPageActivity.startInstance(
                                    requireContext(),
                                    model.senderUserId
                                )
                            }
                        }

                        R.id.btn_follow -> {
                            val followState = getModel<MessageModel>().followState
                            // Saves which row to patch, since the follow result arrives later
                            // through userFollowStateData and not in this handler.
                            mOperationItemPosition = modelPosition
                            // messageData is parsed again here because only the FOLLOW JSON holds
                            // the id of the user the request targets.
                            val messageData =
                                Gson().fromJson(
                                    getModel<MessageModel>().messageData,
                                    FollowTypeMessage::class.java
                                )
                            // The state argument is chosen from the row's current followState:
                            // UNFOLLOW sends UNFOLLOW, and any other value, including FRIEND or
                            // null, sends FOLLOW.
                            mMemberViewModel.updateFollowState(
                                messageData.id,
                                if (followState == "UNFOLLOW") {
                                    "UNFOLLOW"
                                } else {
                                    "FOLLOW"
                                }
                            )
                        }

                        R.id.ll_item -> {
                            //点击文章跳转逻辑
                            val model = getModel<MessageModel>()
                            // Only LIKES and COMMENTS rows respond to a whole-row click; the other
                            // branches are empty.
                            when (model.type) {
                                "FOLLOW" -> {

                                }

                                "LIKES" -> {
                                    model.messageRes.apply {
                                        // Only DEFAULT opens the article. Any other originalStatus
                                        // shows a toast, one text when the original is an ARTICLE
                                        // and another for any other originalType.
                                        if (this.originalStatus == "DEFAULT") {
                                            ArticleActivity.startInstance(
                                                context,
                                                this.articleId
                                            )

                                        } else {
                                            val promptString = if (this.originalType == "ARTICLE") {
                                                resources.getString(R.string.X05_73)
                                            } else {
                                                resources.getString(R.string.X05_70)
                                            }
                                            ToastUtils.show(promptString)
                                        }

                                    }
                                }

                                "COMMENTS" -> {
                                    //如果被评论的内容和评论本身状态都正常，跳转到文章页；否则直接弹出toast
                                    model.messageRes ?: return@onClick
                                    // Example: an intact article (originalStatus DEFAULT) with a
                                    // deleted comment (messageStatus DELETE) still takes the toast
                                    // path, and originalType ARTICLE selects R.string.X05_73.
                                    if (model.messageRes.originalStatus != "DEFAULT"
                                        || model.messageRes.messageStatus != "DEFAULT"
                                    ) {
                                        val promptString =
                                            if (model.messageRes.originalType == "ARTICLE") {
                                                resources.getString(R.string.X05_73)
                                            } else {
                                                resources.getString(R.string.X05_70)
                                            }
                                        ToastUtils.show(promptString)

                                    } else {
                                        // Unlike the LIKES path, this call passes a third
                                        // argument, true, to ArticleActivity.startInstance.
                                        ArticleActivity.startInstance(
                                            context,
                                            model.messageRes.articleId,
                                            true
                                        )
                                    }
                                }

                                "MENTIONS" -> {

                                }

                                "NOTIFICATION" -> {

                                }

                            }
                        }
                    }

                }
            }

    }

    /**
     * Turns each list response into a page-layout state: ERROR and EMPTY map directly, and any
     * other status is treated as data.
     */
    private fun onIndexMessageResponse(response: BaseResponse<*>) {
        when (response.requestStatus) {
            RequestState.ERROR -> {
                binding.page.showError()
            }
            RequestState.EMPTY -> {
                binding.page.showEmpty()
            }
            else -> {
                // A null payload changes nothing on the page.
                val data = response.data as IndexMessageModel?
                if (data != null) {
                    // An empty first page shows the empty view and returns early, so no last-read
                    // time is reported for it. An empty later page still goes to addData.
                    if (data.pageNo == 1 && data.content.isEmpty()) {
                        binding.page.showEmpty()
                        return
                    }
                    binding.page.addData(data.content) {
                        // The has-more check compares the adapter's item count after adding with
                        // total. Example: total 25, a first page of 20 gives 20 < 25, so load-more
                        // stays on; a second page of 5 gives 25, and loading stops.
                        itemCount < data.total
                    }
                    //首次加载成功上报阅读时间
                    if (data.pageNo == 1) {
                        // Reported only when page 1 loads, that is on refresh or after a type
                        // change, for the type currently selected.
                        mIndexMessageViewModel.reportLastReadMessageTime(mMessageType)
                    }
                }
            }
        }
    }

    /**
     * Only successful follow responses are used. When no row is pending (position -1), the
     * response is ignored, so a follow change made elsewhere through the same view model does not
     * touch this list.
     */
    private fun onFollowActionResponse(response: BaseResponse<*>) {
        if (response.requestStatus == RequestState.SUCCESS) {
            val data = response.data as FollowContentModel?
            if (data != null && mOperationItemPosition != -1) {
                (binding.rv.models?.get(mOperationItemPosition) as MessageModel).followState =
                    data.state
                // Rebinding the row makes the FOLLOW branch of onBind redraw btnFollow from the
                // state the server returned.
                binding.rv.adapter?.notifyItemChanged(mOperationItemPosition)
                // Reset so a later response without a new button press does not patch this row
                // again.
                mOperationItemPosition = -1
            }
        }
    }
}
