// Stand-in for the Net library's step in the inlined requests that sets the request's group (the scope's handler) and tag.
package com.drake.net.request

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object RequestGrouping {
    @JvmStatic
    fun setGroupAndTag(context: CoroutineContext, key: CoroutineExceptionHandler.Key, request: BaseRequest, tag: Any?) {
        request.setGroup(context[key])
        request.tag(tag)
    }
}
