/*
 * Fetches share details for an article or a commune from the server and exposes them to observers
 * as read-only LiveData. Each fetch posts a JSON body in a coroutine tied to this ViewModel. A
 * success code marks the response SUCCESS and publishes it; any other code only shows the server
 * message as a toast; an exception publishes an empty ERROR response.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.model.ShareModel
import com.pelritec.commune.model.ShareRoomModel
import com.drake.net.Post
import com.hjq.toast.ToastUtils

class ShareViewModel : ViewModel() {

    private val _shareArticleData = MutableLiveData<BaseResponse<ShareModel>>()
    val shareArticleData: LiveData<BaseResponse<ShareModel>> = _shareArticleData

    private val _shareCommuneInfoData = MutableLiveData<BaseResponse<ShareRoomModel>>()
    val shareCommuneInfoData: LiveData<BaseResponse<ShareRoomModel>> = _shareCommuneInfoData

    //分享文章
    fun fetchArticleShareData(articleId: String) {
        scopeNetLife {
            try {
                val response = Post<BaseResponse<ShareModel>>("commune-one/post/postShareInfo") {
                    json("articleId" to articleId)
                }.await()
                if (response.code == CxCommonKey.SUCCESS) {
                    // Marked SUCCESS before publishing so observers can tell it apart from the
                    // ERROR response posted on exceptions.
                    response.requestStatus = RequestState.SUCCESS
                    _shareArticleData.value = response
                } else {
                    // A failure code leaves the LiveData unchanged, so observers get no update and
                    // only the toast reports it.
                    ToastUtils.show(response.message)
                }
            } catch (e:Exception) {
                // Catches anything thrown by the request or await; the replacement response
                // carries only the ERROR state.
                _shareArticleData.value = BaseResponse(requestStatus = RequestState.ERROR)
            }
        }
    }

    //分享房间
    fun fetchCommuneShareData(communeId: String) {
        // Follows the same flow as the article fetch, keyed by communeId and publishing to
        // shareCommuneInfoData.
        scopeNetLife {
            try {
                val response = Post<BaseResponse<ShareRoomModel>>("commune-one/commune/shareCommuneInfo") {
                    json("communeId" to communeId)
                }.await()
                if (response.code == CxCommonKey.SUCCESS) {
                    response.requestStatus = RequestState.SUCCESS
                    _shareCommuneInfoData.value = response
                } else {
                    ToastUtils.show(response.message)
                }
            } catch (e:Exception) {
                _shareCommuneInfoData.value = BaseResponse(requestStatus = RequestState.ERROR)
            }
        }
    }
}
