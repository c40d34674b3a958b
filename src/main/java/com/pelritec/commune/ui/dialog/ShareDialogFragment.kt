/*
 * Shows a bottom-sheet dialog that shares one parcelable model to WeChat, saves a room picture or
 * copies a link. getInstance stores the model in the arguments bundle, and onCreateDialog then
 * inflates the binding, sorts the model into a typed field, shows the flagged buttons and wires
 * their clicks. The visibility setters must be called before the dialog is created, because
 * initView reads their flags only once. goToShare chooses a send path from whichever model field
 * is set and then dismisses the dialog.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogShareBinding
import com.pelritec.commune.model.ShareAppModel
import com.pelritec.commune.model.ShareMemberModel
import com.pelritec.commune.model.ShareModel
import com.pelritec.commune.model.ShareRoomModel
import com.pelritec.commune.ui.activity.SaveShareRoomPicActivity
import com.pelritec.commune.utils.ClipboardUtils
import com.pelritec.commune.utils.WechatUtils
import com.pelritec.commune.utils.image.ImageLoader
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch

class ShareDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * After initModel at most one of these is non-null, and goToShare tests them in this order.
     */
    private var shareModel: ShareModel? = null
    private var shareRoomModel: ShareRoomModel? = null
    private var shareMemberModel: ShareMemberModel? = null
    private var shareAppModel: ShareAppModel? = null

    /**
     * A true flag makes its view visible, while false leaves the view as the layout declares it.
     * The flags live only in fields, not in the arguments bundle.
     */
    private var wechatVisible: Boolean = false
    private var wechatGuardVisible: Boolean = false
    private var savePicVisible: Boolean = false
    private var copyUrlVisible: Boolean = false

    private lateinit var binding: DialogShareBinding

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun goToShare(scene: Int) {
        when {
            // The image loads asynchronously inside lifecycleScope. The model is re-read with let
            // because the property is a mutable var, and a null image URL is passed on as an empty
            // string.
            shareModel != null -> lifecycleScope.launch {
                shareModel?.let { model ->
                    ImageLoader.loadOriginalBitmap(
                        requireContext(),
                        model.shareImageUrl.orEmpty()
                    ) { bitmap ->
                        WechatUtils.sendWebpageToWX(
                            bitmap,
                            model.shareUrl,
                            model.shareTitle,
                            model.shareContent,
                            scene,
                            false
                        )
                    }
                }
            }

            // A second dialog renders the room picture and sends it from its bitmap callback. It
            // is shown on parentFragmentManager because this dialog dismisses itself straight
            // away.
            shareRoomModel != null -> shareRoomModel?.let {
                CreateShareRoomPicDialogFragment.getInstance(it)
                    .setOnCreateBitmapListener { bitmap ->
                        WechatUtils.sendImgToWX(bitmap, scene)
                    }
                    .show(parentFragmentManager, TAG_CREATE_SHARE_PIC_DIALOG)
            }

            shareMemberModel != null -> shareMemberModel?.let {
                WechatUtils.sendImgToWX(it.bitmap, scene)
            }

            // The app icon is turned into a bitmap synchronously before the webpage is sent.
            shareAppModel != null -> shareAppModel?.let {
                WechatUtils.sendWebpageToWX(
                    ImageUtils.getBitmap(it.shareIcon),
                    it.shareUrl,
                    it.shareTitle,
                    it.shareDes,
                    scene
                )
            }
        }
        // This runs on every path, including when no model is set, and it does not wait for the
        // coroutine launched above.
        dismiss()
    }

    private fun initListener() {
        // Scene 0: chat session, scene 1: timeline
        binding.tvWechat.setOnClickListener { goToShare(WechatUtils.sceneSession) }
        binding.tvWechatGuard.setOnClickListener { goToShare(WechatUtils.sceneTimeline) }
        // This does nothing unless the model was a ShareRoomModel.
        binding.tvSavePic.setOnClickListener { shareRoomModel?.let { SaveShareRoomPicActivity.startActivity(requireContext(), it) } }
        binding.tvCopyUrl.setOnClickListener {
            // Copying only happens for a ShareAppModel, and the toast confirms the copy.
            shareAppModel?.let {
                ClipboardUtils.copyTextToClipboard(it.shareUrl)
                ToastUtils.show(resources.getString(R.string.dialog_share_copy_url_title))
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    private fun initModel() {
        // When the arguments are missing or the model is of another type, all four fields stay
        // null, so the share buttons only dismiss the dialog.
        when (val shareModel = arguments?.getParcelable<Parcelable>(SHARE_MODEL)) {
            is ShareModel -> this.shareModel = shareModel
            is ShareRoomModel -> shareRoomModel = shareModel
            is ShareMemberModel -> shareMemberModel = shareModel
            is ShareAppModel -> shareAppModel = shareModel
        }
    }

    private fun initView() {
        if (wechatVisible) binding.tvWechat.visibility = View.VISIBLE
        if (wechatGuardVisible) binding.tvWechatGuard.visibility = View.VISIBLE
        if (savePicVisible) binding.tvSavePic.visibility = View.VISIBLE
        if (copyUrlVisible) binding.tvCopyUrl.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before initView and initListener touch its views, so the order of
        // these calls matters.
        binding = DialogShareBinding.inflate(layoutInflater)
        initModel()
        initView()
        initListener()
        // The base class builds the dialog, and the inflated layout then becomes its content.
        return super.onCreateDialog(savedInstanceState).apply { setContentView(binding.root) }
    }

    /**
     * Returns this so calls can be chained, for example
     * getInstance(model).setWechatVisible(true).setCopyUrlVisible(true).
     */
    fun setWechatVisible(visible: Boolean): ShareDialogFragment {
        wechatVisible = visible
        return this
    }

    fun setWechatGuardVisible(visible: Boolean): ShareDialogFragment {
        wechatGuardVisible = visible
        return this
    }

    fun setSavePicVisible(visible: Boolean): ShareDialogFragment {
        savePicVisible = visible
        return this
    }

    fun setCopyUrlVisible(visible: Boolean): ShareDialogFragment {
        copyUrlVisible = visible
        return this
    }

    companion object {
        private const val SHARE_MODEL = "share_model"
        private const val TAG_CREATE_SHARE_PIC_DIALOG = "create_share_pic_dialog"

        /**
         * The model is passed through the arguments bundle, and initModel reads it back under the
         * same SHARE_MODEL key.
         */
        fun getInstance(shareModel: Parcelable): ShareDialogFragment {
            val bundle = Bundle().apply {
                putParcelable(SHARE_MODEL, shareModel)
            }

            return ShareDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
