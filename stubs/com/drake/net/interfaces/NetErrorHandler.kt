// Stand-in for the Net library (com.drake.net): receives the errors that the request scopes do not catch.
package com.drake.net.interfaces

import android.util.Log
import android.view.View

interface NetErrorHandler {
    fun onError(e: Throwable) {
        Log.e("Net", "request failed", e)
    }

    /** An error of a request made for a state view (loading/empty/error pages). */
    fun onStateError(e: Throwable, view: View) = onError(e)
}
