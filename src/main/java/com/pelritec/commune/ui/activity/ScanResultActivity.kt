/*
 * Shows the text of a scanned code, received through an intent extra. A button copies that text to
 * the clipboard. The back icon opens CaptureActivity for another scan and then closes this screen.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityScanResultBinding
import com.pelritec.commune.utils.ClipboardUtils
import com.hjq.toast.ToastUtils
import com.skateboard.zxinglib.CaptureActivity

class ScanResultActivity : BaseBindingActivity<ActivityScanResultBinding>() {

    /**
     * The extra is read once, on first use. It is null when the extra is missing: tvContent then
     * keeps its layout text and copying does nothing.
     */
    private val content:String? by lazy { intent.extras?.getString(KEY_SCAN_RESULT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content?.let {
            binding.tvContent.text = it
        }
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            //再扫一下
            val intent = Intent()
            intent.setClass(this, CaptureActivity::class.java)
            startActivity(intent)
            // Finishing right after starting the scanner keeps the old result out of the back
            // stack.
            finish()
        }
        binding.btnCopy.setOnClickListener {
            content?.let {
                // The toast appears only when copyTextToClipboard returns true. A false return
                // gives no message.
                if (ClipboardUtils.copyTextToClipboard(it)) {
                    ToastUtils.show("内容已复制至剪贴板")
                }
            }
        }
    }

    companion object {
        private const val KEY_SCAN_RESULT = "key_scan_result"

        fun startActivity(context: Context,scan_result:String) {
            val intent = Intent()
            intent.putExtra(KEY_SCAN_RESULT,scan_result)
            intent.setClass(context, ScanResultActivity::class.java)
            context.startActivity(intent)
        }
    }
}
