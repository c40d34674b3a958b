/*
 * Sends a POST request and returns the converted body as a String. The caller's block configures
 * the request first, then the global interceptor sees the result, and then the expected type is
 * set before the request is built and executed. Conversion failures other than NetException are
 * rewrapped together with the response.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor

import com.drake.net.request.RequestGrouping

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

suspend fun CoroutineScope.postAuthIdCard(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)?): String {
    if (!isActive) throw CancellationException()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // configures the request from the scope's exception handler and the tag
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // Runs before the interceptor, so the interceptor sees whatever this block set.
    block?.run { this(request) }
    NetConfig.requestInterceptor?.interceptor(request)

    request.okHttpRequest.setKType(typeOf<String>())
    val robRequest = request.buildRequest()
    val response = RequestExecutor.execute(request, robRequest)
    val convert = request.converter
    return try {
        convert.onConvert(AuthIdCardStringToken().type, response) as String
    } catch (e: NetException) {
        throw e
    } catch (t: Throwable) {
        // Also covers a ClassCastException from the cast above, and keeps the response attached.
        throw ConvertException(response, cause = t)
    }
}
