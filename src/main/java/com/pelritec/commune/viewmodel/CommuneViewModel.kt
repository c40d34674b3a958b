package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.constants.APIConstants
import com.pelritec.commune.model.ChannelUnReadNumModel
import com.pelritec.commune.model.CommuneIndexModel
import com.pelritec.commune.model.CommuneModel
import com.drake.net.Post
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 公社：发现、已加入、加入、退出、身份、首页、未读。
 */
class CommuneViewModel : ViewModel() {

    companion object {
        // (id, logo) of the commune opened from discovery without joining it
        private var unJoinCommune: Pair<String, String>? = null

        fun updateUnJoinCommune(commune: Pair<String, String>) {
            unJoinCommune = commune
        }
    }

    // 发现列表
    private val _communeList = MutableLiveData<BaseResponse<List<CommuneModel>>>()
    val communeList: LiveData<BaseResponse<List<CommuneModel>>> = _communeList

    // 已加入的公社
    private val _communeJoinList = MutableLiveData<MutableList<CommuneModel>>()
    val communeJoinList: LiveData<MutableList<CommuneModel>> = _communeJoinList

    // 打开了但未加入的公社 (id, logo)
    private val _noJoinCommuneModel = MutableLiveData<BaseResponse<Pair<String, String>>>()
    val noJoinCommuneModel: LiveData<BaseResponse<Pair<String, String>>> = _noJoinCommuneModel

    private val _joinCommuneState = MutableLiveData<BaseResponse<String>>()
    val joinCommuneState: LiveData<BaseResponse<String>> = _joinCommuneState

    private val _quitCommuneState = MutableLiveData<BaseResponse<String>>()
    val quitCommuneState: LiveData<BaseResponse<String>> = _quitCommuneState

    // OWNER、ADMIN、MEMBER 或 NOTMEMBER
    private val _queryDignityInCommuneData = MutableLiveData<BaseResponse<String>>()
    val queryDignityInCommuneData: LiveData<BaseResponse<String>> = _queryDignityInCommuneData

    // 公社首页
    private val _communeIndexData = MutableLiveData<BaseResponse<CommuneIndexModel>>()
    val communeIndexData: LiveData<BaseResponse<CommuneIndexModel>> = _communeIndexData

    // 各频道未读数：message 为公社 id，EMPTY 为没有未读
    private val _communeChannelUnReadNum = MutableLiveData<BaseResponse<ArrayList<ChannelUnReadNumModel>>>()
    val communeChannelUnReadNum: LiveData<BaseResponse<ArrayList<ChannelUnReadNumModel>>> = _communeChannelUnReadNum

    private val _communeUnread = MutableLiveData<Boolean>()
    val communeUnread: LiveData<Boolean> = _communeUnread

    private val _cleanCommuneAllMessageData = MutableLiveData<Boolean>()
    val cleanCommuneAllMessageData: LiveData<Boolean> = _cleanCommuneAllMessageData

    // the last channel reset, so that the unread check that follows it sees its result
    private var cleanChannelJob: Job? = null

    fun fetchCommuneListData() {
        scopeNetLife {
            _communeList.value = awaitResponse {
                postCommuneList(APIConstants.COMMUNE_DISCOVERY, null, FetchCommuneListRequestBlock)
            }.markEmpty()
        }
    }

    /**
     * A failed request keeps the list shown. The unjoined commune is dropped once it is joined.
     */
    fun fetchJoinCommuneData() {
        scopeNetLife {
            val response = awaitResponse {
                postJoinCommuneList(APIConstants.COMMUNE_JOIN_LIST, null, FetchJoinCommuneRequestBlock)
            }
            if (response.requestStatus != RequestState.SUCCESS) return@scopeNetLife
            val joinList = response.data.orEmpty().toMutableList()
            _communeJoinList.value = joinList
            if (joinList.any { it.id == unJoinCommune?.first }) {
                unJoinCommune = null
                fetchUnJoinCommune()
            }
        }
    }

    fun fetchUnJoinCommune() {
        val commune = unJoinCommune
        _noJoinCommuneModel.value = if (commune == null) BaseResponse(requestStatus = RequestState.EMPTY)
        else BaseResponse(commune, requestStatus = RequestState.SUCCESS)
    }

    fun joinCommune(communeId: String) {
        scopeNetLife {
            _joinCommuneState.value = awaitResponse {
                postJoinCommune(APIConstants.COMMUNE_JOIN, null, JoinCommuneRequestBlock(communeId))
            }
        }
    }

    fun quitCommune(communeId: String) {
        scopeNetLife {
            _quitCommuneState.value = awaitResponse {
                quitCommuneRequest(APIConstants.COMMUNE_QUIT, null, QuitCommuneRequestBlock(communeId))
            }
        }
    }

    fun queryDignityInCommune(userId: String, communeId: String) {
        scopeNetLife {
            _queryDignityInCommuneData.value = awaitResponse {
                queryDignityInCommuneRequest(APIConstants.QUERY_DIGNITY_IN_COMMUNE, null, QueryDignityRequestBlock(userId, communeId))
            }
        }
    }

    fun fetchCommuneIndexData(communeId: String) {
        scopeNetLife {
            _communeIndexData.value = awaitResponse {
                Post<BaseResponse<CommuneIndexModel>>(APIConstants.COMMUNE_INDEX) {
                    json("communeId" to communeId)
                }.await()
            }.apply { if (data == null) requestStatus = RequestState.ERROR }
        }
    }

    /**
     * Polled every 5 s: a failure posts nothing. SUCCESS when a channel has unread posts.
     */
    fun fetchCommuneChannelUnReadNum(communeId: String) {
        scopeNetLife {
            try {
                val response = Post<BaseResponse<ArrayList<ChannelUnReadNumModel>>>(APIConstants.COMMUNE_CHANNELS_UNREAD_NUM) {
                    json("communeId" to communeId)
                }.await()
                val hasUnRead = response.data.orEmpty().any { it.unReadNum > 0 }
                _communeChannelUnReadNum.value = BaseResponse(
                    response.data,
                    message = communeId,
                    requestStatus = if (hasUnRead) RequestState.SUCCESS else RequestState.EMPTY
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkCommuneHasUnRead(communeId: String) {
        val cleaning = cleanChannelJob
        scopeNetLife {
            cleaning?.join()
            _communeUnread.value = Post<BaseResponse<Boolean>>(APIConstants.COMMUNE_HAS_UNREAD) {
                json("communeId" to communeId)
            }.await().data == true
        }
    }

    /** Its answer is not read. */
    fun cleanCommuneChannelMessage(channelId: String) {
        cleanChannelJob = viewModelScope.launch {
            runCatching {
                Post<String>(APIConstants.RESET_COMMUNE_CHANNEL_UN_READ) {
                    json("channelId" to channelId)
                }.await()
            }
        }
    }

    fun cleanCommuneAllMessage(communeId: String) {
        scopeNetLife {
            _cleanCommuneAllMessageData.value = Post<BaseResponse<Any>>(APIConstants.RESET_COMMUNE_ALL_UN_READ) {
                json("communeId" to communeId)
            }.await().code == CxCommonKey.SUCCESS
        }
    }
}
