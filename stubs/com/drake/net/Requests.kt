// Stand-in for the Net library (com.drake.net): coroutine requests that run on IO and answer through a Deferred.
package com.drake.net

import com.drake.net.interfaces.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/**
 * Runs [request] on IO (under its own SupervisorJob: a failure surfaces at await and does not cancel the caller),
 * grouped with the calling scope so that cancelling the scope cancels the call.
 */
inline fun <reified M, R : BaseRequest> CoroutineScope.netAsync(request: R, path: String, method: Method, tag: Any?, noinline block: (R.() -> Unit)?): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        request.setPath(path)
        request.method = method
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        request.execute<M>()
    })

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    netAsync(BodyRequest(), path, Method.POST, tag, block)

inline fun <reified M> CoroutineScope.Put(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    netAsync(BodyRequest(), path, Method.PUT, tag, block)

inline fun <reified M> CoroutineScope.Delete(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    netAsync(BodyRequest(), path, Method.DELETE, tag, block)

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (BaseRequest.() -> Unit)? = null): Deferred<M> =
    netAsync(BaseRequest(), path, Method.GET, tag, block)
