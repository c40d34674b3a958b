/*
 * Shows a bottom sheet that saves the image at a given URL to the device album. getInstance stores
 * the URL in the fragment arguments, and onCreateDialog inflates the layout and wires the two
 * buttons. A save click requests storage permissions, then loads the full-size bitmap and writes
 * it out, reporting each outcome with a toast.
 */
package com.pelritec.commune.ui.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogLoadImageBinding
import com.pelritec.commune.utils.FileUtils
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.utils.permission.LivePermissions
import com.pelritec.commune.utils.permission.PermissionResult
import com.hjq.toast.ToastUtils

class LoadImageDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: DialogLoadImageBinding

    private fun setViewClick() {
        // The URL is read once when the dialog is created, and a fragment built without
        // getInstance gets an empty URL here.
        val url = arguments?.getString(KEY_STRING_IMG_URL) ?: ""
        // 保存按钮
        binding.tvSaveImage.setOnClickListener { onSaveClicked(url) }
        // 取消按钮
        binding.btnCancel.setOnClickListener { onCancelClicked() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogLoadImageBinding.inflate(layoutInflater)
        setViewClick()
        return super.onCreateDialog(savedInstanceState).apply { setContentView(binding.root) }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onSaveClicked(url: String) {
        // Each click issues a fresh permission request and observes its result with this fragment
        // as the lifecycle owner.
        LivePermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).observe(this) {
            // Any result other than Grant only shows the prompt asking for authorization and
            // leaves the sheet open.
            if (it is PermissionResult.Grant) {
                ImageLoader.loadOriginalBitmap(requireContext(), url) { bitmap ->
                    if (bitmap == null) {
                        ToastUtils.show("下载图片失败!")
                        return@loadOriginalBitmap
                    }
                    // The bitmap is Glide's, shown by the preview too: it is not recycled.
                    val result = FileUtils.saveBitmapToAlbum(bitmap, bitmapRecycle = false)
                    // The sheet is dismissed only on success, but the toast is shown in both
                    // cases, so after a failure the user can retry from the still-open sheet.
                    if (result) dismiss()
                    ToastUtils.show(if (result) "保存成功" else "保存失败")
                }
            } else {
                ToastUtils.show("请授权保存图片!")
            }
        }
    }

    companion object {
        private const val KEY_STRING_IMG_URL = "key_string_img_url"

        fun getInstance(imgUrl: String): LoadImageDialogFragment {
            val bundle = Bundle()
            bundle.putString(KEY_STRING_IMG_URL, imgUrl)
            return LoadImageDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
