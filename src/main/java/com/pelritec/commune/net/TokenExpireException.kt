/*
 * Error thrown after a response reports the token-failure code and the login screen has been
 * opened.
 */
package com.pelritec.commune.net

import com.drake.net.exception.HttpResponseException
import okhttp3.Response

class TokenExpireException(response: Response, message: String? = null, cause: Throwable? = null) : HttpResponseException(response, message, cause)
