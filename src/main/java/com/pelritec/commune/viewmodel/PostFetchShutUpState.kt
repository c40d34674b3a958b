/*
 * Posts to the given path and converts the reply into a response wrapping a ShutUpModel. It
 * follows the same build, group, block, interceptor and execute sequence as the other POST
 * helpers. Only the target type changes, and here it comes from FetchShutUpStateTypeToken.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.setKType

import com.drake.net.request.RequestExecutor

import com.drake.net.request.RequestGrouping

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ShutUpModel
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method

import java.util.concurrent.CancellationException

import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend inline fun CoroutineScope.postFetchShutUpState(path: String?, tag: Any?, noinline block: (BodyRequest.() -> Unit)?): BaseResponse<ShutUpModel> {
    // Throws before building anything when the scope is no longer active.
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)

    request.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // This Kotlin type must match the TypeToken type given to the converter.
    request.okHttpRequest.setKType(typeOf<BaseResponse<ShutUpModel>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        return converter.onConvert<BaseResponse<ShutUpModel>>(FetchShutUpStateTypeToken().type, response)
                as BaseResponse<ShutUpModel>
    } catch (e: NetException) {
        // Rethrown as it is, so callers can tell network failures apart from conversion failures.
        throw e
    } catch (e: Throwable) {
        // Wraps parsing failures and keeps the raw response attached.
        throw ConvertException(response, cause = e)
    }
}
