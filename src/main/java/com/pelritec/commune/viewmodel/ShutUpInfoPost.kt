/*
 * Posts one request and decodes the body into a single member shut-up info response rather than a
 * paged list. The body comes from the caller's block, and the global interceptor may change the
 * request after that block runs. The request is then executed and its converter parses the body
 * using ShutUpInfoPostType.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.MemberShutUpInfoModel
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.drake.net.request.setKType
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

suspend fun CoroutineScope.shutUpInfoPost(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): BaseResponse<MemberShutUpInfoModel> {
    // Throws before any work if the scope was cancelled, so no request is sent.
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // Tags the request with this coroutine's context and the caller's tag, which may be null.
    RequestGrouping.setGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<MemberShutUpInfoModel>>())
    val response = RequestExecutor.execute(request,
        request.buildRequest())
    val converter = request.converter
    try {
        val type: Type = ShutUpInfoPostType().type
        return converter.onConvert<BaseResponse<MemberShutUpInfoModel>>(type, response) as BaseResponse<MemberShutUpInfoModel>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Non-network errors, including a failed cast, are wrapped with the response so callers
        // can see what came back.
        throw ConvertException(response, cause = e)
    }
}
