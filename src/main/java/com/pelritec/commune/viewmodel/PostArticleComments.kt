/*
 * Sends a POST request for an article's comments and converts the reply into a typed comment-list
 * response. The request is built in a fixed order: path and method, then group and tag from the
 * calling coroutine, then the caller's block, then the global interceptor. Because the interceptor
 * runs last, it sees the finished body. Network errors pass through unchanged, and any other
 * failure is wrapped together with the response.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ArticleCommentListModel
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

suspend fun CoroutineScope.postArticleComments(path : String,tag : Any? = null,block : (BodyRequest.() -> Unit)?) : BaseResponse<ArticleCommentListModel>{
    // Stops before any request is built if the calling scope is already cancelled.
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<ArticleCommentListModel>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    val converter = request.converter
    try {
        // CommentListType supplies the generic Gson type that the converter needs to build the
        // nested response.
        val type = CommentListType().type
        return converter.onConvert<Any>(type, response) as BaseResponse<ArticleCommentListModel>
    } catch (e : NetException) {
        throw e
    } catch (e : Throwable) {
        throw ConvertException(response, cause = e)
    }
}
