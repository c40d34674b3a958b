/*
 * Sends a POST to the given path and parses the reply as a BaseResponse holding a list of
 * CommuneModel. The request is built, adjusted by the caller's block, then by the global
 * interceptor, executed, and finally handed to the request's converter.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.CommuneModel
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

suspend fun CoroutineScope.postCommuneList(api: String, tag: Any?, block: RequestBlock?): BaseResponse<List<CommuneModel>> {
    // Fails fast when the scope is already cancelled, so nothing is built or sent.
    if (!isActive) throw CancellationException()
    val request = BodyRequest().apply {
        setPath(api)
        method = Method.POST
        // Ties the request to this coroutine's context and the tag before the block and
        // interceptor run.
        RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, this, tag)
        block?.invoke(this)
        // The global interceptor runs last, so it sees and may override whatever the block set.
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Records the expected result type on the OkHttp request before it is executed.
    request.okHttpRequest.setKType(typeOf<BaseResponse<List<CommuneModel>>>())
    val response = RequestExecutor.execute(request, request.buildRequest())

    return try {
        val type = CommuneListTypeToken().type
        request.converter.onConvert(type, response) as BaseResponse<List<CommuneModel>>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
