/*
 * Replaces the selector's crop screen with an in-process crop of the centre square. onStartCrop
 * decodes the source on the IO dispatcher with decodeBitmap from ImageCompressEngine.kt. It then
 * cuts the centred square, scales it down to at most MAX_SIDE, writes a JPEG to the destination
 * Uri, and builds the Intent a crop activity would return. The fragment's onActivityResult
 * receives that Intent on the main thread, unless the fragment is no longer added.
 */
package com.pelritec.commune.utils.image

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片选择器的裁剪引擎: 取图片中间的正方形, 边长最大 [MAX_SIDE], 以 JPEG 写入选择器给出的目标地址,
 * 然后像裁剪页面返回一样把结果交给选择器 (LocalMedia.cutPath)
 */
class ImageCropEngine : CropFileEngine {

    companion object {
        private const val MAX_SIDE = 800
        private const val QUALITY = 90
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val context = fragment.requireContext().applicationContext
        // lifecycleScope cancels the work when the fragment is destroyed, and then no result is
        // delivered.
        fragment.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // Decoding with a maxSide of 1600 keeps the long side at least 1600 where the
                    // source allows, which leaves room for the 800 output. For example, a
                    // 4000x3000 source decodes at 2000x1500.
                    val bitmap = decodeBitmap(context, srcUri, MAX_SIDE * 2) ?: error("无法读取图片")
                    val side = minOf(bitmap.width, bitmap.height)
                    // The offsets centre the square. For 2000x1500 the side is 1500, starting at
                    // x=250, y=0.
                    val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
                    // Images smaller than 800 are not scaled up; a 600-pixel square stays 600.
                    val outSide = minOf(side, MAX_SIDE)
                    val scaled = Bitmap.createScaledBitmap(square, outSide, outSide, true)
                    val output = if (destinationUri.scheme == ContentResolver.SCHEME_FILE) File(destinationUri.path.orEmpty()).outputStream()
                    else context.contentResolver.openOutputStream(destinationUri) ?: error("无法写入裁剪结果")
                    output.use { scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
                    Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, outSide)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, outSide)
                        .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, including an unreadable source or destination, becomes an
                    // Intent carrying the exception under Crop.EXTRA_ERROR.
                    Intent().putExtra(Crop.EXTRA_ERROR, e)
                }
            }
            // The selector fragment handles the crop result in onActivityResult, as from a crop screen.
            if (fragment.isAdded) {
                // The result code follows from whether the error extra is present.
                val resultCode = if (result.hasExtra(Crop.EXTRA_ERROR)) Crop.RESULT_CROP_ERROR else Activity.RESULT_OK
                @Suppress("DEPRECATION")
                fragment.onActivityResult(requestCode, resultCode, result)
            }
        }
    }
}
