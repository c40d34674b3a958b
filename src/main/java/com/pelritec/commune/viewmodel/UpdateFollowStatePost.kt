/*
 * Posts to the given path and returns the reply converted into BaseResponse<FollowContentModel>.
 * The steps run in a fixed order: cancellation check, then request setup with path, POST and
 * group/tag, then the caller's body block and the shared interceptor, then recording the response
 * type, execution and conversion.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.RequestExecutor
import com.drake.net.request.RequestGrouping
import com.drake.net.request.setKType
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.FollowContentModel
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

// POST request body run for the follow state update.
internal suspend fun CoroutineScope.postUpdateFollowState(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)?
): BaseResponse<com.pelritec.commune.model.FollowContentModel> {
    // A cancelled scope stops the call here, before any network work.
    if (!isActive) throw CancellationException()
    val okHttpRequest = BodyRequest()
    okHttpRequest.setPath(path)
    okHttpRequest.method = Method.POST
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, okHttpRequest, tag)
    // A null block leaves the body unset, but the request is still sent.
    block?.invoke(okHttpRequest)
    NetConfig.requestInterceptor?.interceptor(okHttpRequest)
    // This type matches the TypeToken below, so the two must be changed together.
    okHttpRequest.okHttpRequest.setKType(typeOf<BaseResponse<FollowContentModel>>())
    val response = RequestExecutor.execute(
        okHttpRequest,
        okHttpRequest.buildRequest()
    )
    try {
        val dataType = object : TypeToken<BaseResponse<FollowContentModel>>() {}.type
        val converter = okHttpRequest.converter
        val any = converter.onConvert<BaseResponse<FollowContentModel>>(dataType, response)
        return any as BaseResponse<FollowContentModel>
    } catch (e: NetException) {
        // Rethrown as is so network errors keep their type, while anything else from conversion is
        // wrapped in a ConvertException with the response.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
