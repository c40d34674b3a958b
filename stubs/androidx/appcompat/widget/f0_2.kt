// Stand-in for a generated short name in the first commit's inlined requests: sets the request's group (the scope's handler) and tag.
package androidx.appcompat.widget

import com.drake.net.request.BaseRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object f0_2 {
    @JvmStatic
    fun n(context: CoroutineContext, key: CoroutineExceptionHandler.Key, request: BaseRequest, tag: Any?) {
        request.setGroup(context[key])
        request.tag(tag)
    }
}
