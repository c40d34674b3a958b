// Stand-in for the Net library's execute step in the inlined requests (BaseRequest.executeCall).
package com.drake.net.request

import okhttp3.Request
import okhttp3.Response

object RequestExecutor {
    @JvmStatic
    fun execute(request: BaseRequest, okHttpRequest: Request): Response = request.executeCall(okHttpRequest)
}
