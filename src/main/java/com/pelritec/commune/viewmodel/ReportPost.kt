/*
 * Sends a POST request and converts its body to BaseResponse<String>, using the type from
 * ReportCreateTypeToken. The steps run in the same order as postAuthIdCard: cancellation check,
 * path and method, group and tag, caller block, global interceptor, then type recording, execution
 * and conversion. Only NetException passes through unchanged. Every other failure from conversion
 * or the cast reaches the caller as ConvertException.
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

/**
 * 根据指定的路径和可选的标签发送POST请求，并返回BaseResponse类型的结果。
 *
 * @param path 请求的路径，用于指定API端点。
 * @param tag 可选的标签，用于标识请求，默认为null。
 * @param block 可选的代码块，用于配置请求属性，如请求头、请求体等。
 * @return 返回请求的结果，类型为BaseResponse。
 * @throws CancellationException 如果协程不再活动，则抛出取消异常。
 * @throws NetException 如果请求过程中发生网络异常，则抛出该异常。
 * @throws ConvertException 如果请求的响应无法转换为指定类型时，则抛出转换异常。
 */
suspend fun CoroutineScope.postReport(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)?): BaseResponse<String> {
    // 检查协程是否仍然活跃，如果不活跃则抛出取消异常。
    if (!isActive) throw CancellationException()
    // 初始化请求对象。
    val request = BodyRequest()
    // 设置请求的路径。
    request.setPath(path)
    // 设置请求的方法为POST。
    request.method = Method.POST
    // 使用协程上下文中的异常处理器和标签配置请求。
    RequestGrouping.setGroupAndTag(coroutineContext, CoroutineExceptionHandler.Key, request, tag)
    // 执行传入的代码块，配置请求。
    block?.run { this(request) }
    // 应用全局请求拦截器。
    NetConfig.requestInterceptor?.interceptor(request)

    // 构建带泛型类型信息的请求并执行，获取响应。
    request.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
    // The type is recorded on the builder before buildRequest runs, so the built request includes
    // it.
    val response = RequestExecutor.execute(
        request,
        request.buildRequest()
    )
    // 获取请求的转换器。
    val convert = request.converter
    return try {
        // Generic arguments are erased, so this cast checks only that the result is a
        // BaseResponse, not that its data is a String.
        convert.onConvert(ReportCreateTypeToken().type, response) as BaseResponse<String>
    } catch (e: NetException) {
        // 如果是网络异常，则直接抛出。
        throw e
    } catch (t: Throwable) {
        // 如果是其他异常（包括转换异常），则封装为ConvertException并抛出。
        throw ConvertException(response, cause = t)
    }
}
