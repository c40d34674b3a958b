/*
 * Turns bitmaps and views into encoded bytes or streams, and reads the dimensions of an image
 * file. Each conversion compresses into an in-memory ByteArrayOutputStream and returns its bytes.
 * wxBmpToByteArray calls the private square-cropping JPEG encoder again and again with lower
 * quality until the output fits in 32 KiB. Where a needRecycle flag exists, the caller's bitmap is
 * recycled only after encoding, so it must not be used afterwards.
 */
package com.pelritec.commune.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

object BitmapUtil {

    fun bitmapToInputStream(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int = 80
    ): InputStream {
        // The whole encoded image is held in memory, and the returned stream reads from a copy of
        // those bytes.
        val output = ByteArrayOutputStream()
        bitmap.compress(compressFormat, quality, output)
        return ByteArrayInputStream(output.toByteArray())
    }

    /**
     * 将Bitmap读取成ByteStream
     */
    private fun bmpToByteArray(bmp: Bitmap, quality: Int): ByteArray? {
        // The side length becomes the smaller of width and height, so 300x200 gives 200. Only the
        // top-left square is drawn onto an RGB_565 buffer, which drops alpha.
        var w = bmp.height
        var h = bmp.height
        if (bmp.height > bmp.width) {
            w = bmp.width
            h = bmp.width
        }
        val buffer = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(buffer)
        canvas.drawBitmap(
            bmp, Rect(0, 0, w, h), Rect(0, 0, w, h),
            null
        )
        val output = ByteArrayOutputStream()
        buffer.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // Only the temporary buffer is recycled here; the caller's bitmap is left untouched.
        buffer.recycle()
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so this quality value does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 10, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun wxBmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        var bResult: ByteArray? = null
        var quality = 100
        // Quality steps through 100, 90, ..., 10, then 9 down to 1. If even quality 1 is over 32
        // KiB, the loop stops at 0 and returns that last result.
        do {
            bResult = bmpToByteArray(bmp, quality)
            if (bResult!!.size > 32 * 1024) {
                if (quality > 10) {
                    quality -= 10;
                } else {
                    quality--;
                }
            } else break
        } while (quality > 0)
        if (needRecycle) {
            bmp.recycle()
        }

        return bResult
    }

    fun convertViewToBitmap(view: View): Bitmap {
        // createBitmap rejects a zero width or height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    //获得本地已有图片的宽高(硬盘上的图片)
    fun getImageWH(url: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        // Only the header is decoded, so no pixel memory is allocated; if decoding fails, the
        // reported sizes are -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(url, options)
        val w: Int = options.outWidth
        val h: Int = options.outHeight
        return Pair(w, h)
    }
}
