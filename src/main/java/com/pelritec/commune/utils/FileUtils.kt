/*
 * Hands work to Android system services through the application context from App.instance, keeping
 * no state between calls. One path enqueues an APK URL with DownloadManager, so the system
 * downloader does the transfer and the notification. The other inserts a JPEG entry into
 * MediaStore images and streams a bitmap into it.
 */
package com.pelritec.commune.utils

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.pelritec.commune.App

object FileUtils {

    //使用系统下载器下载apk
    fun requestDownLoadManageLoadApk(url: String): Long {
        // The name is whatever follows the last slash, so "a/b/app.apk" gives "app.apk". It is
        // used both as the notification title and as the file name in Downloads.
        val append = url.split("/").last()
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(append)
            .setDescription("正在下载安装包...")
            .setMimeType("application/vnd.android.package-archive")
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, append)
        val manager =
            App.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Returns the id DownloadManager assigns to the queued download, which callers can use to
        // query it or match its completion.
        return manager.enqueue(request)
    }

    /**
     * Bitmap保存到相册
     */
    fun saveBitmapToAlbum(bitmap: Bitmap, name: String? = null, bitmapRecycle: Boolean? = true): Boolean {
        try {
            // Without a name, the current time in milliseconds becomes the display name.
            val fileName = if (name != null) name else System.currentTimeMillis().toString()
            val contentResolver: ContentResolver = App.instance.contentResolver
            val imageValues = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            }
            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // A null Uri means MediaStore created no entry, so nothing is written and false is
            // returned.
            val insertUri = contentResolver.insert(external, imageValues)
            if (insertUri == null) {
                return false
            } else {
                val openOutputStream = contentResolver.openOutputStream(insertUri)
                if (openOutputStream == null) {
                    return true
                } else {
                    openOutputStream.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                        it.flush()
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        } finally {
            // This runs on every exit, failures included, so with the default true the caller's
            // bitmap is unusable afterwards. Pass false to keep it.
            if (bitmapRecycle == true) {
                bitmap.recycle()
            }
        }
    }
}
