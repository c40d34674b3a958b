/*
 * Posts to the given path and converts the reply into a response wrapping a list of
 * ChannelPostModel, running inside the calling coroutine. The steps run in a fixed order: a
 * cancellation check, then request setup and grouping, then the caller's block, then the global
 * interceptor, and only then execution and conversion.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor

import com.drake.net.request.RequestGrouping

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.ChannelPostModel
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

suspend inline fun CoroutineScope.postFetchPostListData(path: String?, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): BaseResponse<ResponseContent<List<ChannelPostModel>>> {
    // A cancelled scope throws right away, so no network call is made.
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)

    request.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler, request, tag)
    // Runs after grouping, so the caller can change any setting made above; a null block leaves
    // the request as built.
    block?.invoke(request)
    // The global interceptor, when one is set, runs last and sees the request after the caller's
    // changes.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<ResponseContent<List<ChannelPostModel>>>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        // The named TypeToken subclass keeps the generic arguments at runtime for the converter.
        return converter.onConvert<BaseResponse<ResponseContent<List<ChannelPostModel>>>>(FetchPostListDataTypeToken().type, response)
                as BaseResponse<ResponseContent<List<ChannelPostModel>>>
    } catch (e: NetException) {
        // Network errors pass through unchanged.
        throw e
    } catch (e: Throwable) {
        // Every other failure is wrapped together with the response.
        throw ConvertException(response, cause = e)
    }
}
