// Stand-in for the Net library (com.drake.net): told the progress of an upload or a download.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    private var lastPercent = -1

    abstract fun onProgress(p: Progress)

    /** Calls onProgress when the percentage changes. */
    internal fun update(p: Progress) {
        val percent = p.progress()
        if (percent != lastPercent) {
            lastPercent = percent
            onProgress(p)
        }
    }
}
