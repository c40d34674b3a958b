/*
 * Posts one request and decodes its body into a paged member-list response. The request is tagged
 * with the coroutine's context, filled by the caller's block and passed to the global interceptor
 * if one is set, then executed. Its converter parses the body using RoleListPostType, and a
 * RoleListBlock can serve as the block.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.MemberModel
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

suspend fun CoroutineScope.roleListPost(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): BaseResponse<ResponseContent<List<MemberModel>>> {
    // Cancellation is checked only once, here, before the request exists.
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    RequestGrouping.setGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Records the Kotlin type on the OkHttp request; it names the same type that RoleListPostType
    // passes to the converter below.
    request.okHttpRequest.setKType(typeOf<BaseResponse<ResponseContent<List<MemberModel>>>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        val type: Type = RoleListPostType().type
        return converter.onConvert<BaseResponse<ResponseContent<List<MemberModel>>>>(type, response) as BaseResponse<ResponseContent<List<MemberModel>>>
    } catch (e: NetException) {
        // Network errors pass through unchanged, while any other failure below is wrapped together
        // with the response.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
