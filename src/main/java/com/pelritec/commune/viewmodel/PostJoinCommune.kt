/*
 * Sends a POST to join a commune and parses the reply as a BaseResponse carrying a String. The
 * caller's block sets the body first, then the global interceptor may adjust it. After execution,
 * the response goes to the request's converter with a Gson type.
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
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.google.gson.reflect.TypeToken

/**
 * 加入 commune 请求
 */
suspend fun CoroutineScope.postJoinCommune(api: String, tag: Any?, block: RequestBlock?): BaseResponse<String>{
    // Throws before building anything if the scope is no longer active.
    if (!isActive) throw CancellationException()
    val request = BodyRequest().apply {
        setPath(api)
        method = Method.POST
        // Binds the request to the current coroutine context and tag so it is grouped with this
        // call.
        RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, this, tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }
    // Stores the expected Kotlin type on the OkHttp request ahead of execution.
    request.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
    val response = RequestExecutor.execute(request, request.buildRequest())
    return try {
        // An anonymous TypeToken subclass keeps BaseResponse<String> as a full generic type at
        // runtime, which erasure would otherwise lose.
        val type = object : TypeToken<BaseResponse<String>>() {}.type
        request.converter.onConvert(type, response) as BaseResponse<String>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
