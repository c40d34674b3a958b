/*
 * Sends comment create and delete requests as JSON POSTs and exposes each outcome through a
 * LiveData pair. Each call launches its own coroutine, awaits the parsed BaseResponse and writes
 * it, or an error response built in the catch block, into a private mutable holder mirrored by a
 * public read-only property. Creation also sets a RequestState from the response code and shows
 * toasts, while deletion passes the server response through unchanged.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.model.CreateCommentResultModel
import com.pelritec.commune.net.ServerCodeException
import com.drake.net.Post
import com.hjq.toast.ToastUtils

/**
 * 评论ViewModel
 */
class CommentViewModel : ViewModel() {

    /**
     * Only this class writes the value; the UI observes the read-only view declared below.
     */
    private val _createCommentResult = MutableLiveData<BaseResponse<CreateCommentResultModel>>()
    val createCommentResultData: LiveData<BaseResponse<CreateCommentResultModel>> = _createCommentResult

    private val _deleteCommentData = MutableLiveData<BaseResponse<String>>()
    val deleteCommentData: LiveData<BaseResponse<String>> = _deleteCommentData

    fun createComment(
        articleId: String,
        targetId: String,
        targetType: String,
        content: String,
        communeId: String,
    ) {
        scopeNetLife {
            try {
                val response = Post<BaseResponse<CreateCommentResultModel>>("commune-one/comment/create") {
                    json(
                        "articleId" to articleId,
                        "targetId" to targetId,
                        "targetType" to targetType,
                        "content" to content,
                        "communeId" to communeId,
                    )
                }.await()
                // Only the SUCCESS code counts as success; any other code marks the response ERROR
                // and toasts the server's message.
                when (response.code) {
                    CxCommonKey.SUCCESS -> {
                        response.requestStatus = RequestState.SUCCESS
                    }

                    else -> {
                        response.requestStatus = RequestState.ERROR
                        ToastUtils.show(response.message)
                    }
                }
                // Set on both branches, so observers receive one result for each request that
                // completes.
                _createCommentResult.value = response
            } catch (e: ServerCodeException) { //服务错误
                ToastUtils.show(e.message)
                _createCommentResult.value =
                    BaseResponse(code = e.code, message = e.message, requestStatus = RequestState.ERROR)
            } catch (e: Exception) { //其他错误：如网络问题、解析错误等
                ToastUtils.show("发表失败")
                // Network or parsing failures publish no code or message, only the ERROR status.
                _createCommentResult.value = BaseResponse(requestStatus = RequestState.ERROR)
            }
        }
    }

    fun deleteComment(isForce: Boolean, commentId: String, communeId: String = "") {
        scopeNetLife {
            try {
                val response = Post<BaseResponse<String>>("commune-one/comment/delete") {
                    json(
                        "isForce" to isForce,
                        "commentId" to commentId,
                        "communeId" to communeId,
                    )
                }.await()
                // Published as received; requestStatus is not derived from the code here, so
                // observers must check the code themselves.
                _deleteCommentData.value = response
            } catch (e: Exception) { //其他错误：如网络问题、解析错误等
                // Any caught failure becomes a bare ERROR response, with no toast shown.
                _deleteCommentData.value = BaseResponse(requestStatus = RequestState.ERROR)
            }
        }
    }

}
