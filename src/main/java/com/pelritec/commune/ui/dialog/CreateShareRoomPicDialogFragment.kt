/*
 * Builds a share image of a room from a ShareRoomModel passed in the arguments. It renders the
 * model into a view inside a centered, full-width dialog and waits for that view to report that
 * loading is done. It then captures the view as a Bitmap, hands the bitmap (or null on failure) to
 * the caller and closes itself. Use getInstance so the arguments exist, and call
 * setOnCreateBitmapListener before loading completes, because the listener is read only at that
 * moment.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.pelritec.commune.R
import com.pelritec.commune.databinding.DialogCreateShareRoomPicBinding
import com.pelritec.commune.model.ShareRoomModel
import com.pelritec.commune.utils.BitmapUtil
import com.hjq.toast.ToastUtils

class CreateShareRoomPicDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_SHARE_ROOM_MODEL = "key_share_room_model"

        /**
         * Stores the model as a Parcelable under the private key that initData reads back.
         */
        fun getInstance(shareRoomModel: ShareRoomModel): CreateShareRoomPicDialogFragment {
            return CreateShareRoomPicDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SHARE_ROOM_MODEL, shareRoomModel)
                }
            }
        }
    }

    private lateinit var binding: DialogCreateShareRoomPicBinding

    private var onCreateBitmapListener: ((Bitmap?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCreateShareRoomPicBinding.inflate(layoutInflater)

        // Runs before the dialog object exists, so the load listener is attached as soon as the
        // binding is inflated.
        initData()

        // Falls back to the default dialog when no context is attached, and otherwise uses the
        // dedicated share-picture style.
        val dialog = if (context == null) super.onCreateDialog(savedInstanceState)
        else Dialog(requireContext(), R.style.ShareRoomPicDialogStyle)

        dialog.setContentView(binding.root)
        // Outside touches do not close the dialog, so the normal ways out are the dismiss calls in
        // initData.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        return dialog
    }

    private fun initData() {
        val shareRoomModel =
            arguments?.getParcelable<ShareRoomModel>(KEY_SHARE_ROOM_MODEL)
        // Without a model nothing can be drawn, so a toast reports failure and the bitmap listener
        // is never called.
        if (shareRoomModel == null) {
            ToastUtils.show("分享失败")
            dismiss()
            return
        }
        binding.shareRoomPicView.setData(shareRoomModel)
        binding.shareRoomPicView.setOnLoadCompleteListener { isSuccess ->
            if (isSuccess) {
                // The capture is posted to the view's queue, so the bitmap is taken on a later
                // main-thread pass rather than inside the load callback itself.
                binding.shareRoomPicView.post {
                    onCreateBitmapListener?.invoke(
                        BitmapUtil.convertViewToBitmap(binding.shareRoomPicView)
                    )
                    dismiss()
                }
            } else {
                // On failure the caller still gets exactly one callback, with null, before the
                // dialog closes.
                onCreateBitmapListener?.invoke(null)
                dismiss()
            }
        }
    }

    fun setOnCreateBitmapListener(listener: (Bitmap?) -> Unit): CreateShareRoomPicDialogFragment {
        onCreateBitmapListener = listener
        return this
    }
}
