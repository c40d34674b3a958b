// Stand-in for the Net library (com.drake.net): the exceptions of a request and of its response.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/** A request failed (network, cancel, or one of the response exceptions below). */
open class NetException(open val request: Request, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

/** The server answered, but the answer is an error. */
open class HttpResponseException(open val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response.request, message, cause)

/** The response could not be converted to the requested type. */
class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause) {
    constructor(response: Response, throwable: Throwable) : this(response, throwable.message, throwable)
}

/** HTTP 4xx. */
class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

/** HTTP 5xx. */
class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
