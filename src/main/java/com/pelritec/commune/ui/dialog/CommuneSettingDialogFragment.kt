/*
 * Shows a commune's logo, name and introduction, plus the user's nickname, all read back from the
 * fragment arguments. Taps on its five action rows go to a single Int callback as TYPE_CLICK_
 * codes. getInstance fills the Bundle, and onCreateDialog inflates the binding. setViewData then
 * fills the views and wires the clicks through setViewClick, before the view goes into the dialog
 * from the base class. Action taps leave the dialog open for the caller to handle, while cancel
 * closes it. updateNickName refreshes the nickname later, and dismiss drops the callback.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogCommuneSettingBinding
import com.pelritec.commune.utils.image.ImageLoader

/** 圈子设置弹窗 */
class CommuneSettingDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private const val KEY_LOGO = "key_logo"
        private const val KEY_COMMUNE_NAME = "key_commune_name"
        private const val KEY_COMMUNE_INTRODUCE = "key_commune_introduce"
        private const val KEY_STR_USER_NICKNAME = "key_str_user_nickname"

        /**
         * Each row passes one of these values to the click callback; tapping tvCommuneQuit, for
         * example, delivers 2.
         */
        const val TYPE_CLICK_MEMBER = 0
        const val TYPE_CLICK_SHARE = 1
        const val TYPE_CLICK_QUIT_COMMUNE = 2
        const val TYPE_CLICK_CHANGE_NICKNAME = 3
        const val TYPE_CLICK_CLEAR_ALL_MSG = 4

        /**
         * @param logo 圈子头像
         * @param name 圈子名称
         */
        fun getInstance(
            logo: String,
            name: String,
            introduce: String?,
            userNickname: String?,
        ): CommuneSettingDialogFragment {

            val bundle = Bundle()
            bundle.putString(KEY_LOGO, logo)
            bundle.putString(KEY_COMMUNE_NAME, name)
            // A null introduction or nickname leaves its key out, so getString later returns null
            // and the TextView is given null text.
            introduce?.let {
                bundle.putString(KEY_COMMUNE_INTRODUCE, introduce)
            }
            userNickname?.let {
                bundle.putString(KEY_STR_USER_NICKNAME, userNickname)
            }

            val fragment = CommuneSettingDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: DialogCommuneSettingBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DialogCommuneSettingBinding.inflate(layoutInflater)

        setViewData()

        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setContentView(binding.root)

        return dialog
    }

    private fun setViewData() {
        arguments?.getString(KEY_LOGO)?.let {
            ImageLoader.loadImage(binding.imAvatar, it)
        }
        binding.tvCommuneName.text = (arguments?.getString(KEY_COMMUNE_NAME))

        binding.tvExplain.text = arguments?.getString(KEY_COMMUNE_INTRODUCE)
        binding.tvNickName.text = arguments?.getString(KEY_STR_USER_NICKNAME)
        // Clicks are wired here, so they are set up only after onCreateDialog has inflated the
        // binding.
        setViewClick()
    }

    /**
     * Nullable, so the safe invoke ignores taps made before a listener is set or after dismiss has
     * cleared it.
     */
    private var dialogClickListener: ((Int) -> Unit)? = null

    fun setViewClickListener(listener: ((Int) -> Unit)?): CommuneSettingDialogFragment {
        this.dialogClickListener = listener
        return this
    }

    private fun setViewClick() {
        // Row taps do not close the dialog; only btnCancel calls dismiss here.
        binding.tvCommuneMember.setOnClickListener {
            dialogClickListener?.invoke(TYPE_CLICK_MEMBER)
        }
        binding.tvCommuneShare.setOnClickListener {
           dialogClickListener?.invoke(TYPE_CLICK_SHARE)
        }

        binding.tvCommuneQuit.setOnClickListener {
            dialogClickListener?.invoke(TYPE_CLICK_QUIT_COMMUNE)
        }
        binding.tvNickName.setOnClickListener {
            dialogClickListener?.invoke(TYPE_CLICK_CHANGE_NICKNAME)
        }

        binding.tvCleanMsg.setOnClickListener {
            dialogClickListener?.invoke(TYPE_CLICK_CLEAR_ALL_MSG)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Valid only after onCreateDialog has run, since the lateinit binding throws before that. It
     * lets the caller show a changed nickname in the open dialog.
     */
    fun updateNickName(name: String) {
        binding.tvNickName.text = name
    }

    override fun dismiss() {
        // Dropping the callback before closing releases the caller's lambda and stops any later
        // tap from being forwarded.
        dialogClickListener = null
        super.dismiss()
    }
}
