/*
 * Sends a DELETE request to the given path and returns the reply parsed as BaseResponse<Boolean>.
 * The optional block fills the body, for example with DelFavoriteDeleteBody. The global request
 * interceptor runs next. The request is then executed, and its converter parses the response using
 * the type from DelFavoriteTypeToken.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor

import com.drake.net.request.RequestGrouping

import com.pelritec.commune.base.BaseResponse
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

suspend fun delFavoriteDeleteRequest(
    scope: CoroutineScope,
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): BaseResponse<Boolean> {
    // Stops before any request is built when the scope has already been cancelled.
    if (!scope.isActive) throw CancellationException()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.DELETE
    }
    RequestGrouping.setGroupAndTag(scope.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    // Runs after the block, so the interceptor sees the filled body.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<Boolean>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    return try {
        converter.onConvert(DelFavoriteTypeToken().type, response) as BaseResponse<Boolean>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Other failures during parsing are rethrown as ConvertException carrying the response;
        // NetException passes through unchanged.
        throw ConvertException(response, cause = e)
    }
}
