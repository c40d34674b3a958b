/*
 * OkHttp interceptor that replaces a request's body with its encrypted form before sending, using
 * the key from the cached gate. Requests tagged "NoEncrypt", requests without a body and empty
 * bodies pass through unchanged. A body the encryptor returns null for is also sent unchanged.
 */
package com.pelritec.commune.net

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.utils.EncryptUtils
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class RequestEncryptInterceptor: Interceptor {

    /**
     * Keeps the verb when rebuilding; anything not PUT, DELETE or PATCH becomes POST, which covers
     * POST itself since bodiless GET requests never reach this point.
     */
    private fun getRequestMethod(method: String): Method =
        when (method.uppercase()) {
            "PUT" -> Method.PUT
            "DELETE" -> Method.DELETE
            "PATCH" -> Method.PATCH
            else -> Method.POST
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if(request.tag() != "NoEncrypt") {
            request.body?.apply {
                // Copies the body into a buffer so it can be read as text in the platform default
                // charset.
                val input = Buffer().apply { writeTo(this) }
                val source = input.readString(Charset.defaultCharset())
                if (!TextUtils.isEmpty(source)) {
                    val key =   CxCacheUtils.getCxGate()?.key ?: ""
                    val encryptData = EncryptUtils.encrypt(source, key)
                    LogUtils.d("请求参数:\n${request.url}\n${source}")
                    if (encryptData !=null) {
                        // The rebuilt request carries over method, headers and URL, so only the
                        // body changes to the encrypted JSON.
                        request = BodyRequest().apply {
                            method = getRequestMethod(request.method)
                            setHeaders(request.headers)
                            setUrl(request.url)
                            json(encryptData)
                        }.buildRequest()
                    }
                }
            }
        }

        return chain.proceed(request)
    }
}
