/*
 * A non-cancellable dialog that gets the update package named by
 * ConfigDateModel.checkVersionModel.path. It takes the file name from the path, and if a file with
 * that name already exists in the app's external Downloads directory, it installs that file and
 * dismisses itself. Otherwise it asks FileViewModel to download the file and shows progress from
 * the callback. If path is null, no install or download is started. The Cancel button exits the
 * whole app rather than just this dialog.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.databinding.DialogDownProgressBinding
import com.pelritec.commune.viewmodel.FileViewModel
import com.drake.net.utils.install
import java.io.File

// 下载新安装包
class DownLoadProgressDialogFragment : DialogFragment() {
    private lateinit var binding: DialogDownProgressBinding
    private val fileViewModel by viewModels<FileViewModel>()

    @SuppressLint("SetTextI18n")
    private fun setViewListener() {
        binding.tvCancel.setOnClickListener {
            AppUtils.exitApp()
        }

        ConfigDateModel.checkVersionModel?.path?.let { path ->
            // 文件名取下载地址的最后一段
            val fileName = path.split("/").last()

            // 查看下载目录是否已有这个文件
            this.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?.let { dirPath ->
                    val filePath = dirPath.absolutePath + File.separator + fileName
                    val file = File(filePath)
                    // Any regular file with this name is installed as it is, in place of a new
                    // download.
                    if (file.exists() && file.isFile) {
                        file.install()
                        dismiss()
                        // The return leaves setViewListener, so the download below is never
                        // started.
                        return
                    }
                }

            fileViewModel.downLoadAPk(path, fileName) { progress ->
                binding.progressBar.progress = progress
                // Example: a progress value of 42 is shown as "42/100".
                binding.tvProgress.text = "$progress/${100}"
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must be inflated before setViewListener, because the listeners and progress
        // updates use it.
        binding = DialogDownProgressBinding.inflate(layoutInflater)
        setViewListener()

        val builder = super.onCreateDialog(savedInstanceState)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(binding.root)
        // Together with the Cancel button exiting the app, this leaves the user two choices: wait
        // for the download or leave the app.
        builder.setCanceledOnTouchOutside(false)
        return builder
    }

    override fun onStart() {
        super.onStart()
        // Sets the width to 85% of the screen, so a 1080 px screen gives 918 px, and lets the
        // height wrap its content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        const val TAG = "DownLoadProgressDialogFragment"
    }
}
