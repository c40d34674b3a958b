/*
 * Sends a POST to the given path and converts the reply to a BaseResponse holding a
 * ResponseContent with a MemberModel list. The caller's block supplies the body. It is applied
 * after path, method and group/tag are set and before the shared interceptor runs.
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
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

// POST request body run for the member search by name.
internal suspend fun CoroutineScope.postSearchMemberByName(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): BaseResponse<com.pelritec.commune.base.ResponseContent<List<com.pelritec.commune.model.MemberModel>>> {
    // Throws CancellationException without building a request when the scope is no longer active.
    if (!isActive) throw CancellationException()
    val okHttpRequest = BodyRequest()
    okHttpRequest.setPath(path)
    okHttpRequest.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, okHttpRequest, tag)
    block?.invoke(okHttpRequest)
    NetConfig.requestInterceptor?.interceptor(okHttpRequest)
    // The full generic type is recorded on the OkHttp request before execution and matches the
    // TypeToken used for conversion below.
    val kType: kotlin.reflect.KType = typeOf<BaseResponse<ResponseContent<List<MemberModel>>>>()
    okHttpRequest.okHttpRequest.setKType(kType)
    val response = RequestExecutor.execute(okHttpRequest, okHttpRequest.buildRequest())
    try {
        // An anonymous TypeToken subclass keeps the nested generic arguments available at runtime
        // for the converter.
        val dataType = object : TypeToken<BaseResponse<ResponseContent<List<MemberModel>>>>() {}.type
        val converter = okHttpRequest.converter
        val any = converter.onConvert<BaseResponse<ResponseContent<List<MemberModel>>>>(dataType, response)
        return any as BaseResponse<ResponseContent<List<MemberModel>>>
    } catch (e: NetException) {
        // A NetException from conversion passes through unchanged, and any other throwable becomes
        // a ConvertException carrying the response.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
