// Stand-in for the Net library (com.drake.net): the shared client, host, converter, interceptor and error handler.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.response.file
import java.io.File
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.Response

object NetConfig {
    /** Prepended to every path that is not a full URL. */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = DefaultConverter
    var requestInterceptor: RequestInterceptor? = null
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}
    /** Logs the errors that reach the scopes' error handler. */
    var logEnabled: Boolean = true

    fun initialize(host: String = "", config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}

/** Used until NetConfig gets a converter: text, files and the raw response. */
@Suppress("UNCHECKED_CAST")
private object DefaultConverter : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
        String::class.java -> response.body?.string() as R
        File::class.java -> response.file() as R
        Response::class.java -> response as R
        else -> throw ConvertException(response, "No converter for $succeed")
    }
}
