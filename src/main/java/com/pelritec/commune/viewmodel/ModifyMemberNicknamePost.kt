/*
 * Runs one POST to the given path and returns the reply converted to BaseResponse<String>. The
 * BodyRequest gets its path, method and group/tag first. The caller's block then fills it, and the
 * shared interceptor runs after that. Last, the expected type is recorded and the request
 * executed, and conversion failures are wrapped.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.drake.net.request.setKType
import com.pelritec.commune.base.BaseResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

// POST request body run for the member nickname change.
internal suspend fun CoroutineScope.postModifyMemberNickname(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): BaseResponse<String> {
    // Fails fast if the scope is already cancelled, before any request is built.
    if (!isActive) throw CancellationException()
    val okHttpRequest = BodyRequest()
    okHttpRequest.setPath(path)
    okHttpRequest.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, okHttpRequest, tag)
    block?.invoke(okHttpRequest)
    // Runs after the block so the interceptor sees the filled body.
    NetConfig.requestInterceptor?.interceptor(okHttpRequest)
    okHttpRequest.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
    val response = RequestExecutor.execute(
        okHttpRequest,
        okHttpRequest.buildRequest()
    )
    try {
        val dataType = object : TypeToken<BaseResponse<String>>() {}.type
        val converter = okHttpRequest.converter
        val any = converter.onConvert<BaseResponse<String>>(dataType, response)
        return any as BaseResponse<String>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Non-network failures during conversion are wrapped with the raw response attached.
        throw ConvertException(response, cause = e)
    }
}
