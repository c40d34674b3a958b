/*
 * A bottom-sheet dialog takes the text of a comment on an article, or a reply to a comment, and
 * posts it through CommentViewModel. It then hands the created item back to a listener that the
 * caller supplies. getInstance packs the labels and ids into the fragment arguments.
 * onCreateDialog inflates the binding and then runs initData (hint and result observer),
 * setViewListener (reads the ids and wires the publish button) and initSoftKeyboardListener
 * (closes the dialog when the keyboard hides). The click handler and the result observer share
 * isUpLoading to block duplicate posts, and targetType decides whether a success is reported as a
 * CommentModel or a ReplayModel.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.DialogCommentInputBinding
import com.pelritec.commune.model.CommentModel
import com.pelritec.commune.model.ReplayModel
import com.pelritec.commune.ui.activity.IDCarAuthActivity
import com.pelritec.commune.utils.SoftKeyBoardStateHelper
import com.pelritec.commune.viewmodel.CommentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils

/**
 * 评论、回复文章的对话框
 */
class CommentInputDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Created first thing in onCreateDialog; each init method reads it, so none may run before
     * inflation.
     */
    private lateinit var binding: DialogCommentInputBinding

    /**
     * Scoped to this fragment, so createCommentResultData lives exactly as long as the dialog
     * fragment.
     */
    private val mCommentViewModel: CommentViewModel by viewModels()

    /**
     * Stays null unless setOnCommentSuccessListener is called; then a success only shows a toast
     * and dismisses.
     */
    private var onCommentSuccessListener: OnCommentSuccessListener? = null

    /**
     * Set when a post is sent and cleared on any result, success or failure, so a failed post can
     * be retried.
     */
    private var isUpLoading = false
    /**
     * Overwritten from arguments in setViewListener; any value other than "ARTICLE" sends a
     * success down the reply branch.
     */
    private var targetType: String = "ARTICLE"

    private fun initData() {
        val isCommentArticle = arguments?.getBoolean(KEY_BOOLEAN_IS_COMMENT_ARTICLE) ?: false
        val name = arguments?.getString(KEY_STRING_NAME) ?: ""
        // For example, name "Ann" with isCommentArticle true gives the post-comment wording with
        // Ann inserted; false gives the reply-to-comment wording.
        binding.edInput.hint =
            if (isCommentArticle) "评论${name}的帖子"
            else "回复${name}的评论"

        // The fragment itself is the lifecycle owner, so results are delivered only while it is at
        // least started.
        mCommentViewModel.createCommentResultData.observe(this) {
            isUpLoading = false
            when (it.requestStatus) {
                RequestState.SUCCESS -> {
                    val commentResultModel = it.data
                    // A success carrying null data still dismisses the dialog, but with no toast
                    // and no listener call.
                    if (null != commentResultModel) {
                        if (targetType == "ARTICLE") {
                            ToastUtils.show("评论成功")
                            // ctime is the device clock in milliseconds as a string, and the like
                            // count and child list start empty, because the server result carries
                            // no such fields.
                            onCommentSuccessListener?.onCommentSuccess(
                                commentData = CommentModel(
                                    id = commentResultModel.id,
                                    userId = commentResultModel.userId,
                                    name = commentResultModel.userName ?: "",
                                    avatar = commentResultModel.userAvatar ?: "",
                                    content = commentResultModel.content,
                                    ctime = System.currentTimeMillis().toString(),
                                    likeNum = 0,
                                    userTypeEnums = "",
                                    childComments = arrayListOf(),
                                    clickedByThisUser = false,
                                    floorNum = commentResultModel.floorNum,
                                )
                            )
                        } else {
                            ToastUtils.show("回复成功")
                            // The reply branch fills targetName from commentedUserName and leaves
                            // targetAvatar empty.
                            onCommentSuccessListener?.onCommentSuccess(
                                replyData = ReplayModel(
                                    id = commentResultModel.id,
                                    userId = commentResultModel.userId,
                                    targetUserId = commentResultModel.targetUserId,
                                    content = commentResultModel.content,
                                    ctime = System.currentTimeMillis().toString(),
                                    likeNum = 0,
                                    name = commentResultModel.userName ?: "",
                                    avatar = commentResultModel.userAvatar ?: "",
                                    isReply = false,
                                    targetName = commentResultModel.commentedUserName ?: "",
                                    targetAvatar = "",
                                    userTypeEnums = "",
                                    clickedByThisUser = false,
                                )
                            )
                        }
                    }
                    // Runs on every success, whether or not data was present.
                    dismiss()
                }
                else -> {
                    // Among failures, only result code 519 gets a response; any other failure just
                    // clears the flag and leaves the dialog open with its text.
                    if (it.code == 519) {
                        val timesLimitDialog = ConfirmBottomDialog(requireActivity())
                            .setTitleText("提示")
                            .setContentText("是否现在前往实名认证?")
                            .setCancelBtnText(getString(R.string.cancel))
                            .setConfirmBtnText(getString(R.string.determine))
                            .setConfirmListener {
                                // Here it is the confirm dialog, not the request result; its
                                // context launches IDCarAuthActivity, then it closes itself.
                                it.context.startActivity(IDCarAuthActivity.getStartIntent(it.context))
                                it.dismiss()
                            }.setCancelListener {
                                it.dismiss()
                            }
                        // Outside taps cannot close the prompt; the user must press one of the two
                        // buttons.
                        timesLimitDialog.setCanceledOnTouchOutside(false)
                        timesLimitDialog.show()
                    }
                }
            }
        }
    }

    // 这里处理评论列表键盘回收后关闭该弹窗的操作
    private fun initSoftKeyboardListener() {
        // Any exception while attaching the helper is swallowed, which leaves the dialog without
        // keyboard-driven closing.
        try {
            // Ignores a closed report that arrives before the keyboard has first opened, so the
            // sheet is dismissed only after a real open-then-close.
            var hasOpen = false
            SoftKeyBoardStateHelper(binding.root).setSoftKeyboardStateListener(object : SoftKeyBoardStateHelper.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened() {
                    hasOpen = true
                }
                override fun onSoftKeyboardClosed() {
                    if (hasOpen) dismiss()
                }
            })
        } catch (_: Exception) {
        }
    }

    private fun setPushBtnColor() {
        // With null text the button keeps its current color.
        val text = binding.edInput.text ?: return
        // Whitespace-only counts as empty: "  " trims to "" and gives textColorBlack10, while "a "
        // gives appColor.
        val textColor =
            if (text.toString().trim().isEmpty()) R.color.textColorBlack10
            else R.color.appColor
        binding.tvPublish.setTextColor(resources.getColor(textColor, null))
    }

    private fun setViewListener() {
        binding.edInput.requestFocus()

        // Missing arguments become empty strings and are passed to createComment unchanged.
        val articleId = arguments?.getString(KEY_STRING_ARTICLE_ID) ?: ""
        val targetId = arguments?.getString(KEY_STRING_TARGET_ID) ?: ""
        targetType = arguments?.getString(KEY_STRING_TARGET_TYPE) ?: "ARTICLE"
        val communeId = arguments?.getString(KEY_STRING_COMMUNE_ID) ?: ""

        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            // The button is recolored after every edit, including deletions.
            override fun afterTextChanged(s: Editable?) {
                setPushBtnColor()
            }

        })
        binding.tvPublish.setOnClickListener {
            // Only the trimmed text is sent, matching the emptiness check used for the button
            // color.
            val commentText = binding.edInput.text.toString().trim()
            if (commentText.isNotEmpty()) {
                // A second tap while a post is pending shows a wait toast instead of sending
                // again.
                if (!isUpLoading) {
                    isUpLoading = true
                    mCommentViewModel.createComment(
                        articleId = articleId,
                        targetId = targetId,
                        targetType = targetType,
                        content = commentText,
                        communeId = communeId,
                    )
                } else {
                    ToastUtils.show("正在发布中，请耐心等待")
                }
            } else
                ToastUtils.show("评论内容不能为空")
        }
    }

    /**
     * initData registers the result observer before setViewListener enables posting, and both need
     * the binding inflated just above.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCommentInputBinding.inflate(layoutInflater)
        initData()
        setViewListener()
        initSoftKeyboardListener()
        val dialog = BottomSheetDialog(requireContext(), R.style.CuPopupDialog)
        dialog.setContentView(binding.root)
        return dialog
    }

    /**
     * Runs after the dialog exists; the window attributes are set back after editing so the zero
     * dim, meaning no darkening behind the sheet, takes effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.apply {
                dimAmount = 0.0f
                dialog?.window?.attributes = this
            }
        }
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    fun setOnCommentSuccessListener(listener: OnCommentSuccessListener): CommentInputDialogFragment {
        onCommentSuccessListener = listener
        return this
    }

    companion object {
        private const val KEY_BOOLEAN_IS_COMMENT_ARTICLE = "key_boolean_is_comment_article"
        private const val KEY_STRING_NAME = "key_string_name"
        private const val KEY_STRING_ARTICLE_ID = "key_string_article_id"
        private const val KEY_STRING_TARGET_ID = "key_string_target_id"
        private const val KEY_STRING_TARGET_TYPE = "key_string_target_type"
        private const val KEY_STRING_COMMUNE_ID = "key_string_commune_id"

        /**
         * All values travel in the arguments bundle, which the fragment framework restores when
         * the fragment is recreated.
         */
        fun getInstance(
            name: String,
            articleId: String,
            targetId: String,
            targetType: String,
            communeId: String,
            isCommentArticle: Boolean,
        ): CommentInputDialogFragment {
            return CommentInputDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_STRING_NAME, name)
                    putString(KEY_STRING_ARTICLE_ID, articleId)
                    putString(KEY_STRING_TARGET_ID, targetId)
                    putString(KEY_STRING_TARGET_TYPE, targetType)
                    putString(KEY_STRING_COMMUNE_ID, communeId)
                    putBoolean(KEY_BOOLEAN_IS_COMMENT_ARTICLE, isCommentArticle)
                }
            }
        }
    }

    interface OnCommentSuccessListener {
        /**
         * Both parameters default to null; the article branch passes only commentData and the
         * reply branch only replyData.
         */
        fun onCommentSuccess(commentData: CommentModel? = null, replyData: ReplayModel? = null)
    }
}
