// Stand-in for the Net library (com.drake.net): a request with a JSON body.
package com.drake.net.request

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class BodyRequest : BaseRequest() {
    private var body: RequestBody? = null

    init {
        method = Method.POST
    }

    /** The text as the whole JSON body. */
    fun json(body: String?) {
        this.body = body.orEmpty().toRequestBody(JSON)
    }

    fun json(body: JSONObject?) = json(body?.toString() ?: "{}")

    fun json(body: JSONArray?) = json(body?.toString() ?: "[]")

    fun json(body: Map<String, Any?>?) = json(JSONObject(body ?: emptyMap<String, Any?>()))

    /** A JSON object of the pairs (`{}` with none); null values are sent as JSON null. */
    fun json(vararg body: Pair<String, Any?>) =
        json(JSONObject().apply { body.forEach { (k, v) -> put(k, JSONObject.wrap(v)) } })

    override fun buildRequest(): Request = okHttpRequest.method(method.name, bodyFor(body)).build()

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
