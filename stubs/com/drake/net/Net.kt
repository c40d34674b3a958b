// Stand-in for the Net library (com.drake.net): synchronous requests and cancelling calls.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.RequestGroup

object Net {
    /** A POST request to run synchronously with `execute<M>()`. */
    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply {
            setPath(path)
            method = Method.POST
            tag(tag)
            block?.invoke(this)
        }

    fun cancelAll() = NetConfig.okHttpClient.dispatcher.cancelAll()

    /** Cancels the running and queued calls whose request was put in [group] (see BaseRequest.setGroup). */
    fun cancelGroup(group: Any?) {
        if (group == null) return
        val dispatcher = NetConfig.okHttpClient.dispatcher
        (dispatcher.runningCalls() + dispatcher.queuedCalls())
            .filter { it.request().tag(RequestGroup::class.java)?.id == group }
            .forEach { it.cancel() }
    }
}
