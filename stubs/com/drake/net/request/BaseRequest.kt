// Stand-in for the Net library (com.drake.net): a request without a body (URL, headers, tags, download settings).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import java.io.File
import java.io.IOException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Stores the response type on the request (read back when the response is converted). */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** Tag holding the group a call belongs to (Net.cancelGroup). */
class RequestGroup(val id: Any?)

/** Tag holding where and how `Response.file()` writes a download. */
class DownloadSettings {
    var fileName: String? = null
    var dir: File? = null
    var tempFile = false
    val listeners = mutableListOf<ProgressListener>()
}

open class BaseRequest {
    var method: Method = Method.GET
    var okHttpRequest: Request.Builder = Request.Builder()
    var converter: NetConverter = NetConfig.converter
    private var download: DownloadSettings? = null
    private val uploadListeners = mutableListOf<ProgressListener>()

    /** A full URL is used as it is; any other path is appended to NetConfig.host. */
    fun setPath(path: String?) {
        val p = path.orEmpty()
        if (p.startsWith("http://", true) || p.startsWith("https://", true)) okHttpRequest.url(p)
        else okHttpRequest.url(NetConfig.host.trimEnd('/') + "/" + p.trimStart('/'))
    }

    fun setUrl(url: HttpUrl) { okHttpRequest.url(url) }

    fun addHeader(name: String, value: String) { okHttpRequest.addHeader(name, value) }

    fun setHeaders(headers: Headers) { okHttpRequest.headers(headers) }

    /** The plain tag, read back with okhttp3.Request.tag(). */
    fun tag(tag: Any?) { okHttpRequest.tag(tag) }

    fun setGroup(id: Any?) { okHttpRequest.tag(RequestGroup::class.java, RequestGroup(id)) }

    private fun download() = download ?: DownloadSettings().also {
        download = it
        okHttpRequest.tag(DownloadSettings::class.java, it)
    }

    fun setDownloadFileName(name: String?) { download().fileName = name }

    fun setDownloadDir(dir: File?) { download().dir = dir }

    /** Downloads into a temporary file first, renamed to the file name when complete. */
    fun setDownloadTempFile(enabled: Boolean = true) { download().tempFile = enabled }

    fun addDownloadListener(listener: ProgressListener) { download().listeners += listener }

    fun addUploadListener(listener: ProgressListener) { uploadListeners += listener }

    open fun buildRequest(): Request = okHttpRequest.method(method.name, bodyFor(null)).build()

    /** The body to send for [method]: empty where one is required, counted for the upload listeners. */
    protected fun bodyFor(body: RequestBody?): RequestBody? {
        if (method == Method.GET) return null
        val b = body ?: if (method == Method.DELETE) return null else ByteArray(0).toRequestBody()
        return if (uploadListeners.isEmpty()) b else ProgressBody(b, uploadListeners.toList())
    }

    /** Net's execute step: runs [request] on NetConfig's client; network failures become NetException. */
    fun executeCall(request: Request): Response =
        try {
            NetConfig.okHttpClient.newCall(request).execute()
        } catch (e: NetException) {
            throw e
        } catch (e: IOException) {
            throw NetException(request, e.message, e)
        }

    /** Runs the request synchronously and converts the response to [M]. */
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> execute(): M {
        okHttpRequest.setKType(typeOf<M>())
        return executeTyped() as M
    }

    /** The request interceptor, the call and the conversion to the type stored by setKType. */
    @OptIn(ExperimentalStdlibApi::class)
    fun executeTyped(): Any? {
        NetConfig.requestInterceptor?.interceptor(this)
        val request = buildRequest()
        val type = request.tag(KType::class.java)?.javaType ?: String::class.java
        val response = executeCall(request)
        return try {
            converter.onConvert<Any>(type, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    private class ProgressBody(val body: RequestBody, val listeners: List<ProgressListener>) : RequestBody() {
        override fun contentType() = body.contentType()
        override fun contentLength() = body.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val progress = Progress(contentLength())
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    progress.currentByteCount += byteCount
                    listeners.forEach { it.update(progress) }
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
            progress.finish()
            listeners.forEach { it.update(progress) }
        }
    }
}
