/*
 * Downloads an installer file in a started service and hands it to the installer.
 * startDownLoadService puts the URL into the Intent, and onStartCommand passes it on to
 * downLoadApk unless a download is already running. downLoadApk runs on a main-thread coroutine
 * whose finally block clears the flag and stops the service. onDestroy cancels the scope, so
 * stopping the service also cancels a running download.
 */
package com.pelritec.commune.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import com.drake.net.Get
import com.drake.net.utils.install
import com.hjq.toast.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 后台下载新版本安装包, 下载完成后打开安装界面, 然后停止服务
 */
class DownLoadService : Service() {

    companion object {
        private const val KEY_STR_URL = "key_str_url"

        fun startDownLoadService(context: Context, url: String) {
            context.startService(Intent(context, DownLoadService::class.java).putExtra(KEY_STR_URL, url))
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Dispatchers.Main keeps every
     * read and write of downloading on the main thread, the same thread that runs onStartCommand.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var downloading = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(KEY_STR_URL)
        // A start while a download runs is ignored; a start without a URL only stops the service.
        if (!downloading) {
            // The flag must be set before the coroutine starts, which downLoadApk does on its
            // first line, so a second start arriving at once is ignored.
            if (url.isNullOrEmpty()) stopSelf() else downLoadApk(url)
        }
        // START_NOT_STICKY means a killed process does not recreate the service, so an interrupted
        // download is not resumed.
        return START_NOT_STICKY
    }

    private fun downLoadApk(url: String) {
        downloading = true
        // 文件名取下载地址的最后一段
        val fileName = url.split("/").last()
        // For a URL ending in /app-release.apk the file name is app-release.apk, so a later start
        // for the same URL finds the existing file and skips the download.
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        scope.launch {
            try {
                // 下载目录已有这个文件时直接安装
                val file = File(dir, fileName).takeIf { it.isFile }
                    ?: Get<File>(url) {
                        tag("NoEncrypt")
                        setDownloadFileName(fileName)
                        setDownloadDir(dir)
                        setDownloadTempFile()
                    }.await()
                // install only opens the system installer for the file; the service does not wait
                // for the user's choice before stopping.
                file.install()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("下载失败")
            } finally {
                // finally runs on success, failure and cancellation, so the flag is always cleared
                // and each attempt ends with stopSelf.
                downloading = false
                stopSelf()
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
