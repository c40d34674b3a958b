/*
 * Error for a business failure code found inside a successful HTTP response, carrying that code
 * and the server message.
 */
package com.pelritec.commune.net

import com.drake.net.exception.HttpResponseException
import okhttp3.Response

class ServerCodeException(
    val code: Int,
    override var response: Response,
    override var message: String,
    cause: Throwable? = null
) : HttpResponseException(response, message, cause)
