/*
 * Sends a POST request for a page of collected posts and converts the reply into a typed paged
 * response. The steps follow a set order: path and POST method, then group and tag taken from the
 * coroutine context, then the caller's body block, then the global interceptor. The expected
 * Kotlin type is recorded on the request before it executes. NetException is rethrown as is, while
 * other conversion failures become ConvertException.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.CollectedPostModel
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.postCollectedList(path : String,tag : Any? = null,block : (BodyRequest.() -> Unit)?) : BaseResponse<ResponseContent<List<CollectedPostModel>>>{
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Records the expected Kotlin type on the OkHttp request, matching the Gson type used for
    // conversion below.
    request.okHttpRequest.setKType(typeOf<BaseResponse<ResponseContent<List<CollectedPostModel>>>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        val type = CollectedPostListType().type
        return converter.onConvert<Any>(type, response) as BaseResponse<ResponseContent<List<CollectedPostModel>>>
    } catch (e : NetException) {
        throw e
    } catch (e : Throwable) {
        // A parse error or a wrong result class lands here and is wrapped, so the caller still
        // gets the raw response.
        throw ConvertException(response, cause = e)
    }
}
