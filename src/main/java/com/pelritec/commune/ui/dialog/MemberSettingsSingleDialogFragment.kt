/*
 * Presents a bottom sheet of member management actions in which a row is shown only for the
 * actions the caller supplied. The caller chains the set...Listener methods, and optionally
 * setMemberNoSpeechingText, on a new instance before showing it. onCreateDialog then inflates the
 * layout, routes every row's click to onClick and uses the stored callbacks and text to decide
 * which rows are visible. Clicking an action row runs its callback without closing the sheet, and
 * only the cancel button dismisses it.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogMemberSettingsSingleBinding

class MemberSettingsSingleDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    // 给予群主
    private var giveOwnerListener: (() -> Unit)? = null

    // 移除管理员
    private var removeAdminListener: (() -> Unit)? = null

    // 设置管理员
    private var settingAdminListener: (() -> Unit)? = null

    // 移除成员
    private var removeMemberListener: (() -> Unit)? = null

    // 禁言成员
    private var shutUpIngListener: (() -> Unit)? = null

    // 解除禁言成员
    private var relieveSpeechListener: (() -> Unit)? = null

    // 开启全员禁言
    private var speechListener: (() -> Unit)? = null

    // 成员退群
    private var quitCommuneListener: (() -> Unit)? = null

    /**
     * This is the optional second line for the mute row, and when it is non-null it also makes
     * that row visible even if no mute callback is set.
     */
    private var memberNoSpeechingText: String? = null

    // 举报
    private var reportMemberListener: (() -> Unit)? = null

    private lateinit var binding: DialogMemberSettingsSingleBinding

    /**
     * Joins the two texts with a newline and colours them separately. For top "AB" and bottom
     * "CDE" the text is "AB\nCDE", range 0..3 (top plus the newline) gets text_black and range
     * 3..6 gets text_gray.
     */
    private fun getSpannableString(topText: String, bottomText: String): SpannableString {
        val topSpaString = topText.plus("\n")
        val text = topSpaString.plus(bottomText)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.text_black)
            ), 0, topSpaString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.text_gray)
            ),
            topSpaString.length,
            topSpaString.length + bottomText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun setViewText() {
        // When set, this replaces the mute row's text with the two-line styled text; otherwise the
        // row keeps whatever text the layout gives it.
        memberNoSpeechingText?.let {
            binding.tvMemberNoSpeeching.visibility = View.VISIBLE
            binding.tvMemberNoSpeeching.text = getSpannableString(
                getString(R.string.no_speeching),
                it
            )
        }
    }

    /**
     * A row keeps the visibility the layout gives it unless its callback is set, in which case it
     * becomes VISIBLE; nothing here hides a row.
     */
    private fun setViewVisible() {
        giveOwnerListener?.let {
            binding.tvGiveOwner.visibility = View.VISIBLE
        }
        removeAdminListener?.let {
            binding.tvRemoveAdmin.visibility = View.VISIBLE
        }
        settingAdminListener?.let {
            binding.tvSettingsAdmin.visibility = View.VISIBLE
        }
        removeMemberListener?.let {
            binding.tvRemoveMember.visibility = View.VISIBLE
        }
        shutUpIngListener?.let {
            // The mute row tvMemberNoSpeeching belongs to shutUpIngListener, while
            // tvMemberNoSpeech belongs to speechListener.
            binding.tvMemberNoSpeeching.visibility = View.VISIBLE
        }
        relieveSpeechListener?.let {
            binding.tvMemberRelieveSpeech.visibility = View.VISIBLE
        }
        speechListener?.let {
            binding.tvMemberNoSpeech.visibility = View.VISIBLE
        }
        quitCommuneListener?.let {
            binding.tvMemberOutCommune.visibility = View.VISIBLE
        }
        reportMemberListener?.let {
            binding.tvReport.visibility = View.VISIBLE
        }
    }

    /**
     * Each setter stores its callback and returns this for chaining, and it only affects
     * visibility if it is called before onCreateDialog, since visibility is computed there once.
     */
    fun setGiveOwnerListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.giveOwnerListener = listener
        return this
    }

    fun setRemoveAdminListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.removeAdminListener = listener
        return this
    }

    fun setAdminListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.settingAdminListener = listener
        return this
    }

    fun setRemoveMemberListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.removeMemberListener = listener
        return this
    }

    fun setShutUpIngListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.shutUpIngListener = listener
        return this
    }

    fun setRelieveSpeechListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.relieveSpeechListener = listener
        return this
    }

    fun setSpeechListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.speechListener = listener
        return this
    }

    fun setQuitCommuneListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.quitCommuneListener = listener
        return this
    }

    fun setMemberNoSpeechingText(text: String): MemberSettingsSingleDialogFragment {
        this.memberNoSpeechingText = text
        return this
    }

    fun setReportMemberListener(listener: () -> Unit): MemberSettingsSingleDialogFragment {
        this.reportMemberListener = listener
        return this
    }

    /**
     * Click listeners are attached to every row up front; hidden rows can't be clicked, and a
     * visible row whose callback is null, such as the mute row shown only by its text, does
     * nothing when tapped.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMemberSettingsSingleBinding.inflate(layoutInflater)
        binding.btnCancel.setOnClickListener(this)
        binding.tvGiveOwner.setOnClickListener(this)
        binding.tvRemoveAdmin.setOnClickListener(this)
        binding.tvSettingsAdmin.setOnClickListener(this)
        binding.tvRemoveMember.setOnClickListener(this)
        binding.tvMemberNoSpeeching.setOnClickListener(this)
        binding.tvMemberRelieveSpeech.setOnClickListener(this)
        binding.tvMemberOutCommune.setOnClickListener(this)
        binding.tvMemberNoSpeech.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
        setViewVisible()
        setViewText()
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
        }
    }

    /**
     * Maps the clicked view's id to its callback and invokes it if non-null. The cancel branch
     * returns early so that only dismiss runs, and unknown ids yield null and are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> { dismiss(); return }            // 取消按钮
            R.id.tv_give_owner -> giveOwnerListener  // 移交给成员
            R.id.tv_remove_admin -> removeAdminListener // 移除管理员
            R.id.tv_settings_admin -> settingAdminListener  // 设置管理员
            R.id.tv_remove_member -> removeMemberListener // 移除群成员
            R.id.tv_member_no_speeching -> shutUpIngListener // 禁言群成员
            R.id.tv_member_relieve_speech -> relieveSpeechListener  // 解除禁言
            R.id.tv_member_no_speech -> speechListener // 全员禁言
            R.id.tv_member_out_commune -> quitCommuneListener  // 成员退群
            R.id.tv_report -> reportMemberListener  // 举报
            else -> null
        }?.invoke()
    }

    companion object {
        /**
         * Returns a bare instance that is meant to be configured with the setter chain before it
         * is shown.
         */
        fun getInstance() = MemberSettingsSingleDialogFragment()
    }
}
