package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.net.ServerCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a request (one of the runners of this package, post*, *Request, *Post, which are Net's Post
 * written out, or a Post) on the IO dispatcher, as Net's Post does, and marks the answer SUCCESS on
 * code 200, else ERROR.
 * A ServerCodeException keeps its code and message, so a screen can tell 519 (real-name
 * verification needed); any other failure is an ERROR with code -1.
 */
internal suspend fun <T> awaitResponse(runner: suspend CoroutineScope.() -> BaseResponse<T>): BaseResponse<T> =
    try {
        withContext(Dispatchers.IO, runner).apply {
            requestStatus = if (code == CxCommonKey.SUCCESS) RequestState.SUCCESS else RequestState.ERROR
        }
    } catch (e: ServerCodeException) {
        BaseResponse(code = e.code, message = e.message, requestStatus = RequestState.ERROR)
    } catch (e: Exception) {
        BaseResponse(code = -1, message = "网络请求出错", requestStatus = RequestState.ERROR)
    }

/** A successful answer without items becomes EMPTY. */
internal fun <R : BaseResponse<out Collection<*>>> R.markEmpty(): R = apply {
    if (requestStatus == RequestState.SUCCESS && data.isNullOrEmpty()) requestStatus = RequestState.EMPTY
}

/** A page answer as the list screens read it: its content, SUCCESS, EMPTY or ERROR. */
internal fun <T> BaseResponse<ResponseContent<List<T>>>.contentPage(): BaseResponse<List<T>> =
    BaseResponse(data?.content, code, message, requestStatus, success).markEmpty()
