/*
 * Posts to the given path and returns the reply parsed as BaseResponse<String>. The optional block
 * fills the body, for example with DeleteArticleBody, before the global request interceptor runs.
 * The request is then executed and converted with the type from DeleteArticleTypeToken.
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

suspend fun deleteArticlePostRequest(
    scope: CoroutineScope,
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): BaseResponse<String> {
    if (!scope.isActive) throw CancellationException()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
    }
    // Ties the request to the calling coroutine's context and to the supplied tag, which may be
    // null.
    RequestGrouping.setGroupAndTag(scope.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Records the expected Kotlin type on the OkHttp request; it matches the Java type passed to
    // onConvert below.
    request.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    return try {
        converter.onConvert(DeleteArticleTypeToken().type, response) as BaseResponse<String>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
