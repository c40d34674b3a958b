/*
 * Posts to the given path and decodes the reply as BaseResponse<ChangeLikeStateModel>, using the
 * same steps as the other post helpers here. The request gets its path, the POST method, and the
 * coroutine context with the tag. Then the optional block sets the body, for example through a
 * ChangeLikeStateBlock instance.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor

import com.drake.net.request.RequestGrouping

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ChangeLikeStateModel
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

import com.drake.net.request.setKType

suspend fun CoroutineScope.postChangeLikeState(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): BaseResponse<ChangeLikeStateModel> {
    // An inactive scope throws CancellationException at once, before any network work is done.
    if (!isActive) {
        throw CancellationException()
    }
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        RequestGrouping.setGroupAndTag(this@postChangeLikeState.coroutineContext, CoroutineExceptionHandler.Key, this, tag)
    }.apply { block?.invoke(this) }
    // Runs after the block, so the global interceptor, when one is set, sees the request with its
    // body already filled.
    NetConfig.requestInterceptor?.interceptor(request)
    // Passes the expected BaseResponse<ChangeLikeStateModel> type along with the OkHttp request
    request.okHttpRequest.setKType(typeOf<BaseResponse<ChangeLikeStateModel>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        // The converter gets the full generic type from ChangeLikeStateTypeToken rather than only
        // the raw BaseResponse class, so the data can be decoded as ChangeLikeStateModel.
        return converter.onConvert<BaseResponse<ChangeLikeStateModel>>(
            ChangeLikeStateTypeToken().type,
            response
        ) as BaseResponse<ChangeLikeStateModel>
    } catch (e: NetException) {
        // Rethrown unchanged, so network errors are not reported as conversion errors.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
