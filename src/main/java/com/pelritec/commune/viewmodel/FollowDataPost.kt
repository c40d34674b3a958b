/*
 * Sends one POST request and decodes its body into a follow-content list response. The caller's
 * block fills the body, and the global request interceptor, if one is set, runs after it. The
 * request is then executed, and any failure to convert the result is rethrown as a
 * ConvertException carrying the response.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.FollowContentModel
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

suspend fun CoroutineScope.followDataPost(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): BaseResponse<ResponseContent<List<FollowContentModel>>> {
    // Stops before anything is built if the scope is already cancelled.
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    RequestGrouping.setGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // Runs before the interceptor, so the interceptor sees the body that the block wrote.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<ResponseContent<List<FollowContentModel>>>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        // The TypeToken subclass keeps the full generic type at runtime, which the converter needs
        // to build the nested list.
        val type: Type = FollowDataPostType().type
        return converter.onConvert<BaseResponse<ResponseContent<List<FollowContentModel>>>>(type, response) as BaseResponse<ResponseContent<List<FollowContentModel>>>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
