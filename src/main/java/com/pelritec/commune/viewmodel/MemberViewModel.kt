/*
 * Sends POST requests for community member data and publishes each outcome through a private
 * MutableLiveData exposed as a read-only LiveData. Each method starts its own scopeNetLife
 * coroutine and awaits one request. It then wraps the result in a BaseResponse whose RequestState
 * (SUCCESS, EMPTY or ERROR) tells observers what to render. The methods share no state and may be
 * called in any order. Each call overwrites the previous value of its LiveData, so later pages
 * replace earlier ones rather than appending to them.
 */
package com.pelritec.commune.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.FollowContentModel
import com.pelritec.commune.model.MemberModel
import com.pelritec.commune.model.MemberShutUpInfoModel
import com.pelritec.commune.net.ServerCodeException
import com.pelritec.commune.utils.LiveDataBus
import com.drake.net.Post
import com.hjq.toast.ToastUtils
import org.json.JSONObject

class MemberViewModel : ViewModel() {

    // 关注与关注状态
    private val _memberFollowData = MutableLiveData<BaseResponse<List<FollowContentModel>>>()
    val memberFollowData: LiveData<BaseResponse<List<FollowContentModel>>>
        get() = _memberFollowData

    // 社区成员列表

    private val _memberRoleList = MutableLiveData<BaseResponse<List<MemberModel>>>()
    /**
     * Filled only by fetchMemberRoleList. searchMemberByName calls the same endpoint but posts to
     * memberSearchList, so a search never replaces the plain member list.
     */
    val memberRoleList: LiveData<BaseResponse<List<MemberModel>>>
        get() = _memberRoleList

    // 社区成员搜索
    private val _memberSearchList = MutableLiveData<BaseResponse<List<MemberModel>>>()
    val memberSearchList: LiveData<BaseResponse<List<MemberModel>>>
        get() = _memberSearchList

    // 关注状态更改
    private val _userFollowStateData = MutableLiveData<BaseResponse<FollowContentModel>>()
    val userFollowStateData: LiveData<BaseResponse<FollowContentModel>>
        get() = _userFollowStateData

    // 设置社区用户昵称更改
    private val _modifyMemberNicknameResponse = MutableLiveData<BaseResponse<String>>()
    val modifyMemberNicknameResponse: LiveData<BaseResponse<String>>
        get() = _modifyMemberNicknameResponse

    // 社区成员禁言信息
    private val _memberShutUpInfoData = MutableLiveData<BaseResponse<MemberShutUpInfoModel>>()
    val memberShutUpInfoData: LiveData<BaseResponse<MemberShutUpInfoModel>>
        get() = _memberShutUpInfoData

    // 用户认证
    private val _userAuthResult = MutableLiveData<BaseResponse<String>>()

    /**
     * Built from a raw JSON string rather than a decoded BaseResponse. Its code is -1 when the
     * request or the parsing throws.
     */
    val userAuthResult: LiveData<BaseResponse<String>>
        get() = _userAuthResult


    /**
     * 获取关注列表数据
     * @param followType 关注的类型
     */
    fun fetchMemberFollowData(
        followType: String,
        pageNo: Int = 1,
        targetUserId: String? = null,
        pageSize: Int = 10,
        orderByNewMessage: Boolean = false
    ) {
        // The request and the LiveData update run together inside this coroutine, so the value is
        // set only after await returns.
        scopeNetLife {
            val response: BaseResponse<ResponseContent<List<FollowContentModel>>> =
                Post<BaseResponse<ResponseContent<List<FollowContentModel>>>>("commune-user/communeUserFollow/page") {
                    json(
                        "followType" to followType,
                        "pageSize" to pageSize,
                        "pageNo" to pageNo,
                        "orderByNewMessage" to orderByNewMessage,
                        "targetUserId" to targetUserId
                    )
                }.await()
            // The value is posted only when both data and content are present. An empty page gives
            // EMPTY, while three items give SUCCESS with the server's code and message. If data is
            // present but content is null, nothing is posted.
            response.data?.run {
                if (content != null) {
                    val contentList: List<FollowContentModel> = content.orEmpty()
                    _memberFollowData.value = BaseResponse(
                        contentList,
                        code = response.code,
                        message = response.message,
                        requestStatus = if (contentList.isEmpty()) RequestState.EMPTY else RequestState.SUCCESS
                    )
                }
            }
            // Checked separately from the block above, so a missing data object yields ERROR
            // carrying the server's message.
            if (response.data == null) {
                _memberFollowData.value = BaseResponse(
                    message = response.message,
                    requestStatus = RequestState.ERROR
                )
            }
        }

    }


    /**
     *获取成员列表
     * @param communeId 群id
     *
     */
    fun fetchMemberRoleList(communeId: String, pageNo: Int = 1, pageSize: Int = 10) {
        scopeNetLife {
            try {
                val result: BaseResponse<ResponseContent<List<MemberModel>>> =
                    Post<BaseResponse<ResponseContent<List<MemberModel>>>>("commune-one/commune-member/page") {
                        // The value returned by RoleListBlock is invoked with this request as its
                        // argument, so that object decides the body that is sent.
                        RoleListBlock(communeId, pageNo, pageSize)(this)
                    }.await()
                result.data?.run {
                    if (content != null) {
                        val contentList: List<MemberModel> = content.orEmpty()
                        // An empty page is reported as EMPTY without a list, so observers can tell
                        // "no members" from a filled page.
                        _memberRoleList.value = if (contentList.isNotEmpty()) {
                            BaseResponse(contentList, requestStatus = RequestState.SUCCESS)
                        } else {
                            BaseResponse(requestStatus = RequestState.EMPTY)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any thrown failure is reported as EMPTY rather than ERROR. It carries the
                // ServerCodeException message, or a generic network-error text for any other
                // exception.
                _memberRoleList.value = BaseResponse(
                    message = if (e is ServerCodeException) e.message else "请求网络异常",
                    requestStatus = RequestState.EMPTY
                )
            }
        }
    }

    /**
     * 获取成员禁言信息
     * @param targetUserId 禁言目标的userId
     *
     */
    fun fetchMemberShutUpInfo(targetUserId: String) {
        scopeNetLife {
            try {
                val response =
                    Post<BaseResponse<MemberShutUpInfoModel>>("commune-one/commune-member/communeMemberShutUpInfo") {
                        json("targetUserId" to targetUserId)
                    }.await()
                // Any response that decodes is marked SUCCESS without checking its code. Only an
                // exception from the request or decoding produces ERROR.
                response.requestStatus = RequestState.SUCCESS
                _memberShutUpInfoData.value = response
            } catch (e: Exception) {
                _memberShutUpInfoData.value = BaseResponse(requestStatus = RequestState.ERROR)
            }
        }
    }

    /**
     * 修改社区用户昵称
     * @param communeId 社区id
     *
     */
    fun modifyMemberNickname(communeId: String, name: String) {
        scopeNetLife {
            val response: BaseResponse<String> = Post<BaseResponse<String>>("commune-one/commune-member/set-name") {
                json(
                    "communeId" to communeId,
                    "name" to name
                )
            }.await()
            // The server's own response object is reused, so observers receive its code and
            // message. Only the status is derived, by comparing the code with CxCommonKey.SUCCESS.
            response.requestStatus = if (response.code == CxCommonKey.SUCCESS) RequestState.SUCCESS else RequestState.ERROR
            _modifyMemberNicknameResponse.value = response
        }
    }

    /**
     * 社区成员搜索
     * @param communeId 社区id
     *
     */
    fun searchMemberByName(communeId: String, userName: String, pageNo: Int = 1, pageSize: Int = 10) {
        scopeNetLife {
            val response: BaseResponse<ResponseContent<List<MemberModel>>> =
                Post<BaseResponse<ResponseContent<List<MemberModel>>>>("commune-one/commune-member/page") {
                    // MemberSearchBodyBlock also receives userName and is invoked with this
                    // request, which lets it build a filtered query against the member page
                    // endpoint.
                    MemberSearchBodyBlock(communeId, pageNo, pageSize, userName)(this)
                }.await()
            // A non-success code yields ERROR with the server message. A success code with missing
            // data or content posts nothing.
            if (response.code == CxCommonKey.SUCCESS) {
                response.data?.run {
                    if (content != null) {
                        val contentList: List<MemberModel> = content.orEmpty()
                        _memberSearchList.value = if (contentList.isNotEmpty()) {
                            BaseResponse(contentList, requestStatus = RequestState.SUCCESS)
                        } else {
                            BaseResponse(requestStatus = RequestState.EMPTY)
                        }
                    }
                }

            } else {
                _memberSearchList.value = BaseResponse(requestStatus = RequestState.ERROR, message = response.message)
            }
        }
    }


    /**
     * 设置用户关注状态
     * @param userId
     * @param followState
     */
    fun updateFollowState(userId: String, followState: String) {
        // 关注的状态，FOLLOW：关注动作，UNFOLLOW：取消关注动作
        val finalFollowState = when (followState) {
            "FRIEND", "FOLLOW" -> {
                "UNFOLLOW"
            }
            else -> {
                "FOLLOW"
            }
        }
        // The followState argument is the current relation, and the request sends the opposite
        // action. For example, "FRIEND" or "FOLLOW" sends "UNFOLLOW", while "UNFOLLOW" or any
        // other string sends "FOLLOW".
        scopeNetLife {
            val response: BaseResponse<FollowContentModel> =
                Post<BaseResponse<FollowContentModel>>("commune-user/communeUserFollow/") {
                    json(
                        "followingUserId" to userId,
                        "followState" to finalFollowState
                    )
                }.await()
            if (response.code == CxCommonKey.SUCCESS) {
                // An empty Bundle is posted on the bus under this exact literal key before the
                // result is published. Subscribers to that key are therefore told to refresh
                // before observers of userFollowStateData see SUCCESS.
                LiveDataBus.with("MemberConstants.event_update_mine_data").value = Bundle()
                response.requestStatus = RequestState.SUCCESS
                _userFollowStateData.value = response
            } else {
                // The ERROR value carries no message. The server's message is shown to the user as
                // a toast instead.
                _userFollowStateData.value = BaseResponse(requestStatus = RequestState.ERROR)
                ToastUtils.show(response.message)
            }
        }
    }

    /**
     * 认证校验
     * @param authName
     * @param idcardNumber
     */
    fun userAuthIdCard(authName: String, idcardNumber: String) {
        scopeNetLife {
            try {
                // Requested as a plain String and parsed by hand. getInt and getString throw if
                // "code" or "message" is missing, and that lands in the catch below as a
                // parse-error result.
                val responseJson: String = Post<String>("sdk-user/SDKCon/idcard") {
                    json(
                        "authName" to authName,
                        "idcardNumber" to idcardNumber
                    )
                }.await()
                val responseObject = JSONObject(responseJson)
                val code = responseObject.getInt("code")
                val message = responseObject.getString("message")
                // Starts as ERROR and is upgraded only when the code equals CxCommonKey.SUCCESS,
                // so any other code reaches observers with the server's message.
                val response = BaseResponse<String>(
                    code = code,
                    message = message,
                    requestStatus = RequestState.ERROR
                )
                if (code == CxCommonKey.SUCCESS) {
                    response.requestStatus = RequestState.SUCCESS
                    // Updates the cached user so later reads see the account as verified. The safe
                    // calls skip this silently when there is no user data or communeUser.
                    UserDataModel.getUserData()?.communeUser?.wasIdentify = true
                }
                _userAuthResult.value = response
            } catch (e: Exception) {
                // The stack trace is printed for every failure, while observers get only a
                // ServerCodeException message or a fixed parse-error text.
                e.printStackTrace()
                _userAuthResult.value = BaseResponse(
                    code = -1,
                    requestStatus = RequestState.ERROR,
                    message = if (e is ServerCodeException) e.message else "解析数据异常"
                )
            }
        }
    }


}
