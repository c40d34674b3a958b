// Stand-in for the Net library (com.drake.net): writes a response body to the file the request's download settings name.
package com.drake.net.response

import com.drake.net.component.Progress
import com.drake.net.request.DownloadSettings
import java.io.File
import java.io.IOException
import okhttp3.Response
import okio.buffer
import okio.sink

/**
 * Directory: setDownloadDir, else the temp directory; name: setDownloadFileName, else the URL's last segment.
 * With setDownloadTempFile the body goes to "<name>.downloading" first. Null when there is no body.
 */
fun Response.file(): File? {
    val settings = request.tag(DownloadSettings::class.java) ?: DownloadSettings()
    val source = body?.source() ?: return null
    val dir = settings.dir ?: File(System.getProperty("java.io.tmpdir") ?: ".")
    val name = settings.fileName ?: request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
    val file = File(dir, name)
    val target = if (settings.tempFile) File(dir, "$name.downloading") else file
    val progress = Progress(body!!.contentLength())
    source.use {
        target.sink().buffer().use { sink ->
            while (true) {
                val read = source.read(sink.buffer, 8192)
                if (read == -1L) break
                sink.emitCompleteSegments()
                progress.currentByteCount += read
                settings.listeners.forEach { it.update(progress) }
            }
        }
    }
    if (target != file) {
        file.delete()
        if (!target.renameTo(file)) throw IOException("Cannot rename $target to $file")
    }
    progress.finish()
    settings.listeners.forEach { it.update(progress) }
    return file
}
