package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.APIConstants
import com.pelritec.commune.model.IndexMessageModel
import com.pelritec.commune.model.MessageCountModel
import com.drake.net.Post

/**
 * 首页消息：未读数、消息列表（type 为空时全部）、已读上报。
 */
class IndexMessageViewModel : ViewModel() {

    private val _indexMessageCount = MutableLiveData<MessageCountModel>()
    val indexMessageCount: LiveData<MessageCountModel> = _indexMessageCount

    private val _indexMessageModel = MutableLiveData<BaseResponse<IndexMessageModel>>()
    val indexMessageModel: LiveData<BaseResponse<IndexMessageModel>> = _indexMessageModel

    private var mPageNo = 1

    /**
     * Polled every 5 s: a failure posts nothing.
     */
    fun fetchMessageCount() {
        scopeNetLife {
            try {
                Post<BaseResponse<MessageCountModel>>(APIConstants.INDEX_UNREAD_MESSAGE_COUNT) {
                    json()
                }.await().data?.let { _indexMessageCount.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshData(type: String) {
        mPageNo = 1
        fetchMessageData(type)
    }

    fun loadMoreData(type: String) {
        mPageNo++
        fetchMessageData(type)
    }

    /**
     * An answer without data is EMPTY. A failed page is asked for again on the next load.
     */
    private fun fetchMessageData(type: String, pageSize: Int = 10) {
        val pageNo = mPageNo
        scopeNetLife {
            val response = awaitResponse {
                Post<BaseResponse<IndexMessageModel>>(APIConstants.INDEX_MESSAGE) {
                    json("type" to type, "pageNo" to pageNo, "pageSize" to pageSize)
                }.await()
            }
            if (response.requestStatus == RequestState.SUCCESS && response.data == null) {
                response.requestStatus = RequestState.EMPTY
            }
            if (response.requestStatus == RequestState.ERROR && mPageNo > 1) mPageNo--
            _indexMessageModel.value = response
        }
    }

    /** Its answer is not read. */
    fun reportLastReadMessageTime(type: String) {
        scopeNetLife {
            try {
                Post<String>(APIConstants.INDEX_LAST_READ_MESSAGE_TIME) {
                    json("type" to type)
                }.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
