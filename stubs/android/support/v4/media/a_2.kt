// Stand-in for a generated short name in the first commit's inlined requests: Net's execute step (BaseRequest.executeCall).
package android.support.v4.media

import com.drake.net.request.BaseRequest
import okhttp3.Request
import okhttp3.Response

object a_2 {
    @JvmStatic
    fun m(request: BaseRequest, okHttpRequest: Request): Response = request.executeCall(okHttpRequest)
}
