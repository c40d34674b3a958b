/*
 * Posts to the given path and returns the reply parsed as BaseResponse<ArticleModel>. It follows
 * the same steps as the other request functions: cancellation check, request setup, grouping,
 * caller block, interceptor, execution and conversion.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor

import com.drake.net.request.RequestGrouping

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ArticleModel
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

suspend fun fetchArticlePostRequest(
    scope: CoroutineScope,
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): BaseResponse<ArticleModel> {
    // Throws CancellationException up front if the scope is no longer active, so nothing is sent.
    if (!scope.isActive) throw CancellationException()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
    }
    RequestGrouping.setGroupAndTag(scope.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<ArticleModel>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    // The converter is read from the request after the block and interceptor have run, so a
    // converter either of them set is the one used.
    val converter = request.converter
    return try {
        converter.onConvert(FetchArticleTypeToken().type, response) as BaseResponse<ArticleModel>
    } catch (e: NetException) {
        // Network exceptions are rethrown as they are, not wrapped.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
