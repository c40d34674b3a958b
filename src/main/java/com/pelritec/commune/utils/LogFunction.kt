/*
 * Thin wrappers over android.util.Log that write at debug, error or info level only when
 * Log.isLoggable reports VERBOSE for the tag, which defaults to "PelriTec".
 */
package com.pelritec.commune.utils

import android.util.Log

@JvmOverloads
fun printLogD(tag: String = "PelriTec", msg: String) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
        Log.d(tag, msg)
    }
}

@JvmOverloads
fun printLogE(tag: String = "PelriTec", msg: String) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
        Log.e(tag, msg)
    }
}

@JvmOverloads
fun printLogI(tag: String = "PelriTec", msg: String) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
        Log.i(tag, msg)
    }
}
