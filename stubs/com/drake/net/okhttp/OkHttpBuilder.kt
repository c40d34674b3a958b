// Stand-in for the Net library (com.drake.net): NetConfig settings made inside NetConfig.initialize's client block.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setConverter(converter: NetConverter) = apply { NetConfig.converter = converter }

fun OkHttpClient.Builder.setLog(enabled: Boolean) = apply { NetConfig.logEnabled = enabled }

fun OkHttpClient.Builder.setRequestInterceptor(interceptor: RequestInterceptor) = apply { NetConfig.requestInterceptor = interceptor }

fun OkHttpClient.Builder.setErrorHandler(handler: NetErrorHandler) = apply { NetConfig.errorHandler = handler }
