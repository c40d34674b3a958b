// Stand-in for the Net library (com.drake.net): coroutine scopes whose uncaught errors go to NetConfig.errorHandler.
package com.drake.net.utils

import android.util.Log
import com.drake.net.Net
import com.drake.net.NetConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A scope of its own (not tied to a lifecycle), on the main thread by default. */
fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(SupervisorJob()).launchNet(dispatcher, block)

/**
 * Launches [block] with an exception handler that hands uncaught errors to NetConfig.errorHandler (the app
 * does not crash). The handler is also the group of the requests made inside: cancelling the job cancels them.
 */
internal fun CoroutineScope.launchNet(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job {
    val handler = CoroutineExceptionHandler { _, e ->
        if (NetConfig.logEnabled) Log.e("Net", "uncaught in a request scope", e)
        try {
            NetConfig.errorHandler.onError(e)
        } catch (t: Throwable) {
            Log.e("Net", "error handler failed", t)
        }
    }
    val job = launch(dispatcher + handler, block = block)
    job.invokeOnCompletion { if (it is CancellationException) Net.cancelGroup(handler) }
    return job
}
