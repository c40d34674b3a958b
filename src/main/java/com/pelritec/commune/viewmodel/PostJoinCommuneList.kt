/*
 * Posts to the given path and decodes the reply into a BaseResponse whose data is a list of
 * CommuneModel. Building, customization by the caller's block, global interception, execution and
 * conversion happen in that order. The interceptor runs after the block, so it sees the final
 * body.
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
import com.google.gson.reflect.TypeToken

suspend fun CoroutineScope.postJoinCommuneList(api: String, tag: Any?, block: RequestBlock?): BaseResponse<List<CommuneModel>> {
    // A cancelled scope stops the call here, before any request object exists.
    if (!isActive) throw CancellationException()
    val request = BodyRequest().apply {
        setPath(api)
        method = Method.POST
        // Attaches this coroutine's context and the tag to the request for grouping.
        RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, this, tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Sets the expected result type on the OkHttp request before sending.
    request.okHttpRequest.setKType(typeOf<BaseResponse<List<CommuneModel>>>())
    val response = RequestExecutor.execute(request, request.buildRequest())

    return try {
        // The anonymous TypeToken captures the nested generic List<CommuneModel> so the converter
        // can build the list elements.
        val type = object : TypeToken<BaseResponse<List<CommuneModel>>>() {}.type
        request.converter.onConvert(type, response) as BaseResponse<List<CommuneModel>>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
