/*
 * Compresses picked images for the PictureSelector on a background thread. For each image it
 * reports back on the main thread either a new file path or null, which means keep the original.
 * onStartCompress walks the Uris in order. compress checks the size and MIME type, gets a
 * downsampled, EXIF-rotated bitmap from decodeBitmap, writes it to cacheDir/compress, and drops
 * the result if it is not smaller. readBounds and decodeBitmap are internal, so ImageCropEngine
 * reuses them.
 */
package com.pelritec.commune.utils.image

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import kotlin.concurrent.thread

/**
 * 图片选择器的压缩引擎: 长边缩小到 [MAX_SIDE] 左右并重新编码, 小于 [IGNORE_SIZE] 的图片和 GIF 不压缩.
 * 压缩后的文件在缓存目录, 压缩失败时选择器使用原图
 */
class ImageCompressEngine : CompressFileEngine {

    companion object {
        private const val MAX_SIDE = 1920
        /**
         * 100 KiB; a file with a known size up to and including this is passed through unchanged.
         */
        private const val IGNORE_SIZE = 100 * 1024L
        /**
         * Applies only to JPEG output; PNG is lossless and Bitmap.compress ignores the quality
         * value for it.
         */
        private const val QUALITY = 80
    }

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        val appContext = context.applicationContext
        // Results are posted to the main looper so the selector's callback always runs on the UI
        // thread.
        val mainHandler = Handler(Looper.getMainLooper())
        // One plain thread handles the whole batch in sequence. It is not tied to any lifecycle,
        // so it runs to the end even if the screen closes.
        thread(name = "ImageCompressEngine") {
            source.forEachIndexed { index, uri ->
                // The selector keys each picked media by its path: a file path, or the content:// string.
                val key = if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else uri.toString()
                val compressPath = try {
                    // The index goes into the file name, so two images written in the same
                    // millisecond still get different names.
                    compress(appContext, uri, index)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Each source Uri gets exactly one callback, even when compress throws.
                mainHandler.post { call.onCallback(key, compressPath) }
            }
        }
    }

    private fun compress(context: Context, uri: Uri, index: Int): String? {
        val length = if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path.orEmpty()).length()
        else context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else -1L } ?: -1L
        // A known size of 80 KiB returns null here. An unknown size of -1 is outside
        // 0..IGNORE_SIZE, so such images still go on to compression.
        if (length in 0..IGNORE_SIZE) return null
        // If the stream cannot be opened or decoded, outMimeType stays null, which also keeps the
        // original.
        val mimeType = readBounds(context, uri).outMimeType ?: return null
        if (mimeType == "image/gif") return null
        val bitmap = decodeBitmap(context, uri, MAX_SIDE) ?: return null
        // PNG stays PNG, which keeps transparency. Every other type BitmapFactory can decode is
        // written as JPEG.
        val isPng = mimeType == "image/png"
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        // A name such as CMP_<millis>_2.jpg for the third image of a batch.
        val file = File(dir, "CMP_${System.currentTimeMillis()}_$index" + if (isPng) ".png" else ".jpg")
        file.outputStream().use {
            bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, QUALITY, it)
        }
        // The bitmap is recycled right after it is written, so its pixels are freed before the
        // next image is decoded.
        bitmap.recycle()
        // A result no smaller than the original is dropped, and the original is used.
        if (length > 0 && file.length() >= length) return null.also { file.delete() }
        return file.absolutePath
    }
}

/**
 * 读取图片的宽高和类型, 不解码像素
 */
internal fun readBounds(context: Context, uri: Uri): BitmapFactory.Options {
    // With inJustDecodeBounds set, decodeStream returns null and fills only outWidth, outHeight
    // and outMimeType.
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    return options
}

/**
 * 按 2 的倍数采样解码图片, 使长边不小于 [maxSide] 且不超过它的两倍, 并按 EXIF 方向旋转
 */
internal fun decodeBitmap(context: Context, uri: Uri, maxSide: Int): Bitmap? {
    val bounds = readBounds(context, uri)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sampleSize = 1
    // Take a 4000x3000 photo and a maxSide of 1920. 4000/2 = 2000 is at least 1920, so sampleSize
    // becomes 2. 4000/4 = 1000 is below 1920, so the loop stops and the decode is 2000x1500. An
    // image whose long side is already under maxSide keeps sampleSize 1.
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide) sampleSize *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        ?: return null
    // A third stream is opened because the first two have been read to the end. Any EXIF read
    // failure counts as no rotation.
    val degrees = runCatching {
        context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees }
    }.getOrNull() ?: 0
    if (degrees == 0) return bitmap
    // filter=true smooths the rotated pixels. createBitmap can return the same instance, so the
    // identity check stops the only bitmap from being recycled.
    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
    if (rotated != bitmap) bitmap.recycle()
    return rotated
}
