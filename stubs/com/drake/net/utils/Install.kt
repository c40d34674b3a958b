// Stand-in for the Net library (com.drake.net): installs a downloaded APK through the system installer.
package com.drake.net.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Starts ACTION_VIEW for the APK. From Android 7 the file goes through the FileProvider
 * "<package>.fileProvider" when the manifest declares one, else as a file: URI.
 */
fun File.install() {
    val context = Utils.getApp()
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
            FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", this)
        } catch (e: IllegalArgumentException) {
            Uri.fromFile(this)
        }
    } else Uri.fromFile(this)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
}
