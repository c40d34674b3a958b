/*
 * Draws a share-room picture from a ShareRoomModel passed in the intent and saves it to the photo
 * album. The save button asks for storage permissions through LivePermissions. On grant,
 * roomPicView is drawn into a bitmap and passed to FileUtils.saveBitmapToAlbum inside a lifecycle
 * coroutine. The screen closes only when the save reports success.
 */
package com.pelritec.commune.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivitySaveShareRoomPicBinding
import com.pelritec.commune.model.ShareRoomModel
import com.pelritec.commune.utils.FileUtils
import com.pelritec.commune.utils.permission.LivePermissions
import com.pelritec.commune.utils.permission.PermissionResult
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch

class SaveShareRoomPicActivity : BaseBindingActivity<ActivitySaveShareRoomPicBinding>() {

    /**
     * This is null when the extra is absent. roomPicView then gets no data, but its current look
     * can still be saved.
     */
    private var shareRoomModel: ShareRoomModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initViewListener()
    }

    private fun initData() {
        shareRoomModel =
            intent.getParcelableExtra(KEY_SHARE_ROOM_MODEL)
        shareRoomModel?.let {
            binding.roomPicView.setData(it)
        }
    }

    private fun initViewListener() {
        binding.tvSavePic.setOnClickListener {
            //权限申请
            requestPermissionAndSaveBitmapIndex()
        }
        binding.btnCancel.setOnClickListener { finish() }
    }

    /**
     * 申请文件访问权限   保存分享房间图片
     */
    private fun requestPermissionAndSaveBitmapIndex() {
        LivePermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ).observe(this) {
            when (it) {
                is PermissionResult.Grant -> {
                    //转换bitmap  保存
                    saveBitmap(createViewBitmap(binding.roomPicView))
                }
                is PermissionResult.Rationale -> {
                    // Rationale and Deny give the same toast and save nothing.
                    ToastUtils.show("请开启相机权限")
                }
                is PermissionResult.Deny -> {
                    ToastUtils.show("请开启相机权限")
                }
            }
        }
    }

    private fun createViewBitmap(view: View): Bitmap {
        // The bitmap uses the view's laid-out size, so a zero width or height makes createBitmap
        // throw. A 720×1280 view gives 720×1280×4 bytes, about 3.7 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the view and its children as they are right now onto the canvas that backs the
        // bitmap.
        view.draw(canvas)
        return bitmap
    }

    /**
     * 保存图片
     */
    private fun saveBitmap(bitmap: Bitmap) {
        // lifecycleScope cancels the coroutine if the activity is destroyed. It runs on the main
        // dispatcher, so the toasts and finish happen on the main thread.
        lifecycleScope.launch {
            if (FileUtils.saveBitmapToAlbum(bitmap)) {
                ToastUtils.show("保存成功")
                finish()
            } else {
                ToastUtils.show("保存失败")
            }
        }
    }

    companion object {
        private const val KEY_SHARE_ROOM_MODEL = "key_share_room_model"

        fun startActivity(context: Context, shareRoomModel: ShareRoomModel) {
            val intent = Intent()
            intent.setClass(context, SaveShareRoomPicActivity::class.java)
            // This uses the same key that initData reads back with getParcelableExtra.
            intent.putExtra(KEY_SHARE_ROOM_MODEL, shareRoomModel)
            context.startActivity(intent)
        }

    }
}
