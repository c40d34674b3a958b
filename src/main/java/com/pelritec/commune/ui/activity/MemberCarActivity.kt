/*
 * Shows the signed-in user's member card: avatar, name and description from UserDataModel, plus a
 * QR code built from the user id. The user can save or share an image of that card. Both actions
 * render binding.constraintLayout into a bitmap with createViewBitmap. Saving passes a storage
 * permission check, and possibly a permission request, before a coroutine writes to the album;
 * sharing hands the bitmap to ShareDialogFragment. Clicks on both icons and labels go through the
 * single onClick.
 */
package com.pelritec.commune.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityMemberCarBinding
import com.pelritec.commune.model.CodeModel
import com.pelritec.commune.model.ShareMemberModel
import com.pelritec.commune.ui.dialog.ShareDialogFragment
import com.pelritec.commune.utils.FileUtils
import com.pelritec.commune.utils.image.ImageLoader
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch
import qrcode.QrCodeUtil

/**
 * 会员名片
 */
class MemberCarActivity : BaseBindingActivity<ActivityMemberCarBinding>(), View.OnClickListener  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.include.ivBack.setOnClickListener(this)
        binding.ivShareWechat.setOnClickListener(this)
        binding.tvShareWechat.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.include.tvPageTitle.text = "我的名片"
        ImageLoader.loadAvatar(binding.ivAvatar,UserDataModel.getUserAvatar())
        binding.tvNickName.text = UserDataModel.getUserName()
        binding.tvExplain.text = UserDataModel.getUserDescription()
        initMemberCode()
    }
    private fun initMemberCode(){
        // The QR payload is a Gson JSON of a CodeModel holding USER_CODE and the user id. It is
        // appended unencoded as the key query parameter of a fixed page URL, and that full URL is
        // what the QR code holds.
        val code = Gson().toJson(CodeModel(CodeModel.CodeType.USER_CODE, UserDataModel.getUserId()))
        val url = "https://p.app.example/communeh5/#/download_guide?key=$code"
        val createQrCode = QrCodeUtil.createQrCode(url, null, Color.BLACK)
        binding.ivMemberCode.setImageBitmap(createQrCode)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            // The icon and the label of each action share one branch, so either one triggers the
            // same work.
            R.id.iv_save, R.id.tv_save -> saveBitmapIndex()
            R.id.iv_share_wechat, R.id.tv_share_wechat -> {
                // The card is rendered at click time, so the shared image shows what is on screen
                // at that moment.
                val bitmap = createViewBitmap(binding.constraintLayout)
                ShareDialogFragment.getInstance(ShareMemberModel(bitmap))
                    .setWechatVisible(true)
                    .setWechatGuardVisible(true)
                    .show(supportFragmentManager, TAG_SHARE_DIALOG)
            }
        }
    }
    private fun createViewBitmap(view: View):Bitmap{
        // Bitmap.createBitmap rejects a zero width or height, so this depends on the view having
        // been laid out, which holds on the click paths that call it. view.draw then paints the
        // view and its children at their current size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
    private fun saveBitmap(bitmap: Bitmap){
        // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
        // first. The toast reports the boolean returned by saveBitmapToAlbum.
        lifecycleScope.launch {
            val isSuccess = FileUtils.saveBitmapToAlbum(bitmap)
            ToastUtils.show(if (isSuccess) "保存成功" else "保存失败")
        }
    }
    private fun saveBitmapIndex(){
        // Saving happens at once only if both permissions are already granted. Otherwise both are
        // requested together, and the save resumes in onRequestPermissionsResult.
        if (checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val bitmap = createViewBitmap(binding.constraintLayout)
            saveBitmap(bitmap)
        } else {
            val permissions =
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            requestPermissions(permissions, CODE_REQUEST_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CODE_REQUEST_PERMISSION -> {
                // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE as
                // listed in the request. An empty array, as when the request is interrupted,
                // counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val bitmap = createViewBitmap(binding.constraintLayout)
                    saveBitmap(bitmap)
                } else {
                    ToastUtils.show("请先开启读写权限")
                }
            }
        }
    }
    companion object {
        /**
         * Must match the code passed to requestPermissions so that onRequestPermissionsResult
         * recognizes the result.
         */
        const val CODE_REQUEST_PERMISSION = 1001
        /**
         * Tag under which the share dialog is added to supportFragmentManager.
         */
        const val TAG_SHARE_DIALOG = "share_dialog"

        fun startInstance(context: Context) {
            val intent = Intent(context, MemberCarActivity::class.java)
            context.startActivity(intent)
        }
    }
}
