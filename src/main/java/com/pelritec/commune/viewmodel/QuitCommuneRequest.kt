/*
 * Works the same way as the query-dignity helper. It checks for cancellation, builds a POST to the
 * given path, and lets the caller's block and then the global interceptor shape it. It then sends
 * the request and parses the reply as BaseResponse<String> with the type from
 * QuitCommuneResponseType.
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

// Builds the POST request, sends it and converts the response body.
suspend fun CoroutineScope.quitCommuneRequest(path: String, tag: Any?, block: ((BodyRequest) -> Unit)?): BaseResponse<String> {
                // A cancelled scope throws here, before the request exists.
                if (!isActive) {
                    throw CancellationException()
                }
                val request = BodyRequest()
                request.setPath(path)
                request.method = Method.POST
                // Groups the request under this coroutine's context and the given tag.
                RequestGrouping.setGroupAndTag(this.coroutineContext, CoroutineExceptionHandler.Key, request, tag)
                block?.invoke(request)
                // The interceptor runs after the block, so it sees the caller's JSON body.
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
                val response = RequestExecutor.execute(
                    request,
                    request.buildRequest()
                )
                val converter = request.converter
                try {
                    val type = QuitCommuneResponseType().type
                    @Suppress("UNCHECKED_CAST")
                    return converter.onConvert<Any>(type, response) as BaseResponse<String>
                } catch (e: NetException) {
                    // Network errors are rethrown as they are, and every other failure is wrapped
                    // in a ConvertException.
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, cause = e)
                }
            }
