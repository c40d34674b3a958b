/*
 * Loads and updates commune user profiles and a user's paged posts or comments, exposing results
 * to the UI through read-only LiveData backed by private mutable fields. The user's own profile
 * comes either from an MMKV-cached parcelable or from a network request. Each time that profile
 * arrives with non-null data, it is written back through saveMineUserData. Other users' profiles
 * and the post/comment pages are only published to LiveData. The list is wrapped in a BaseResponse
 * whose requestStatus tells observers whether it succeeded, came back empty or failed. Network
 * calls run inside scopeNetLife coroutines and set LiveData values from their results.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.CommuneUserDataModel
import com.pelritec.commune.model.PostOrCommentModel
import com.pelritec.commune.net.ServerCodeException
import com.pelritec.commune.utils.SharePresenterUtil
import com.drake.net.Post
import com.drake.net.Put
import com.hjq.toast.ToastUtils

class PersonViewModel : ViewModel() {

    companion object {
        /**
         * MMKV key for the user's own profile parcelable; reading and saving must use this same
         * key or the cache will never hit.
         */
        private const val KEY_PARCELABLE_USER_MODEL = "key_parcelable_user_model"

        /**
         * 从本地mmkv中获取我的信息
         */
        fun fetchLocalMineUserData(): CommuneUserDataModel? {
            // Yields null when nothing has been stored under the key yet, and fetchMineUserData
            // relies on that null to fall back to the network.
            return SharePresenterUtil.mmkv.decodeParcelable(
                KEY_PARCELABLE_USER_MODEL,
                CommuneUserDataModel::class.java
            )
        }

        /**
         * Updates both the MMKV cache and the in-memory UserDataModel, so a later cached read and
         * the global user store agree.
         */
        fun saveMineUserData(model: CommuneUserDataModel) {
            //缓存到mmkv
            SharePresenterUtil.put(KEY_PARCELABLE_USER_MODEL, model)
            //保存到UserDataModel
            UserDataModel.setUserData(model)
        }
    }

    //我的用户信息
    private val _mineCommuneUserData = MutableLiveData<CommuneUserDataModel>()
    val mineCommuneUserData: LiveData<CommuneUserDataModel> = _mineCommuneUserData

    //还有某个用户的用户信息
    private val _someoneCommuneUserData = MutableLiveData<CommuneUserDataModel>()
    val someoneCommuneUserData: LiveData<CommuneUserDataModel> = _someoneCommuneUserData

    //个人资料帖子或者评论列表数据
    private val _personPostOrCommentListData =
        MutableLiveData<BaseResponse<List<PostOrCommentModel>>>()
    val personPostOrCommentListData: LiveData<BaseResponse<List<PostOrCommentModel>>> =
        _personPostOrCommentListData

    //1.获取我的用户信息
    fun fetchMineUserData(fromCache: Boolean = false) {
        // With fromCache, a cached profile is emitted at once and no request is made; only a cache
        // miss triggers requestUserData.
        if (fromCache) {
            val localCommuneUserData = fetchLocalMineUserData()
            if (localCommuneUserData != null) {
                _mineCommuneUserData.value =
                    localCommuneUserData
            } else {
                //从本地缓存中拿不到数据，需要请求后台
                requestUserData()
            }
        } else {
            //直接请求后台
            requestUserData()
        }
    }

    /**
     * 请求后台获取用户资料(初始化所有用户信息)
     */
    private fun requestUserData() {
        scopeNetLife {
            val response = Post<BaseResponse<CommuneUserDataModel>>("commune-user/communeUser/communeUserRegister") {
                json()
            }.await()
            // When data is null nothing is cached or emitted, so observers keep whatever value
            // they had before.
            response.data?.let { dataModel ->
                //缓存到mmkv
                saveMineUserData(dataModel)
                // A null id, avatar or description is stored as an empty string, while name is
                // passed through unchanged.
                UserDataModel.setUserId(dataModel.communeUser.id ?: "")
                UserDataModel.setUserAvatar(dataModel.communeUser.avatar ?: "")
                UserDataModel.setUserName(dataModel.communeUser.name)
                UserDataModel.setUserDescription(dataModel.communeUser.description ?: "")
                //保存livedata数据
                _mineCommuneUserData.value = dataModel
            }
        }
    }

    //2.获取某个人的个人资料
    fun fetchUserByIdData(userId: String) {
        scopeNetLife {
            // Same endpoint as requestUserData but with a userId in the body; the result only
            // feeds someoneCommuneUserData and is never cached.
            val response = Post<BaseResponse<CommuneUserDataModel>>("commune-user/communeUser/communeUserRegister") {
                json(
                    "userId" to userId
                )
            }.await()
            response.data?.let {
                _someoneCommuneUserData.value = it
            }
        }
    }

    //3.获取我或者其他人的帖子或者评论资料
    fun fetchPostOrCommentData(
        userId: String,
        actionType: String,
        pageNo: Int,
        pageSize: Int = 10
    ) {
        scopeNetLife {
            try {
                val response = Post<BaseResponse<ResponseContent<List<PostOrCommentModel>>>>(
                    "commune-one/post/articleAndCommentPage"
                ) {
                    json(
                        "userId" to userId,
                        "actionType" to actionType,
                        "pageSize" to pageSize,
                        "pageNo" to pageNo
                    )
                }.await()
                // Starts as SUCCESS with the page content; a response whose content is null or an
                // empty list is relabelled EMPTY.
                val successData = BaseResponse<List<PostOrCommentModel>>(
                    data = response.data?.content,
                    requestStatus = RequestState.SUCCESS
                )
                if (response.data?.content.isNullOrEmpty()) {
                    successData.requestStatus = RequestState.EMPTY
                }
                _personPostOrCommentListData.value =
                    successData

            } catch (e: Exception) {
                // Server-code errors show the server's own message; any other exception prints its
                // stack trace and uses a fixed generic message, both emitted as an ERROR response
                // with no data.
                val msg = if (e is ServerCodeException) {
                    e.message
                } else {
                    e.printStackTrace()
                    "网络请求出错"
                }
                _personPostOrCommentListData.value = BaseResponse(
                    message = msg,
                    requestStatus =
                    RequestState.ERROR
                )
            }
        }
    }

    //4.更新我自己的昵称和个性描述
    fun updateUserNickAndSign(nickName: String, description: String, avatar: String) {
        scopeNetLife {
            try {
                val response = Put<BaseResponse<CommuneUserDataModel>>("commune-user/communeUser") {
                    json(
                        "name" to nickName,
                        "description" to description,
                        "avatar" to avatar
                    )
                }.await()
                // Only a code equal to CxCommonKey.SUCCESS with non-null data updates LiveData and
                // the cache; any other code just toasts the server message.
                if (response.code == CxCommonKey.SUCCESS) {
                    response.data?.let { model ->
                        //1.livedata发射值
                        _mineCommuneUserData.value = model
                        //2.缓存更新
                        saveMineUserData(model)
                    }
                } else {
                    ToastUtils.show(response.message)
                }
            } catch (e: Exception) {
                // Any thrown exception only shows a fixed toast, leaving LiveData and the cached
                // profile unchanged.
                ToastUtils.show("修改资料失败")
            }
        }
    }


}
