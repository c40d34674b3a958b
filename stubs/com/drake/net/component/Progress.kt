// Stand-in for the Net library (com.drake.net): bytes moved so far in an upload or a download.
package com.drake.net.component

import android.os.SystemClock
import java.util.Locale

class Progress(var totalByteCount: Long = -1) {
    var currentByteCount = 0L
    private val startElapsedRealtime = SystemClock.elapsedRealtime()

    /** Percentage 0..100 (0 while the total is unknown). */
    fun progress(): Int =
        if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt().coerceIn(0, 100)

    /** Average speed, e.g. "12.50 KB/s". */
    fun speedSize(): String {
        val ms = (SystemClock.elapsedRealtime() - startElapsedRealtime).coerceAtLeast(1)
        var size = currentByteCount * 1000.0 / ms
        val units = arrayOf("B", "KB", "MB", "GB")
        var unit = 0
        while (size >= 1024 && unit < units.lastIndex) { size /= 1024; unit++ }
        return String.format(Locale.ROOT, "%.2f %s/s", size, units[unit])
    }

    /** At the end an unknown total becomes the count, so the last report is 100. */
    internal fun finish() {
        if (totalByteCount <= 0) totalByteCount = currentByteCount
    }
}
