/*
 * Exposes two LiveData results filled by background POST requests: an app version check and an
 * account cancellation. Each public method starts its request in scopeNetLife, awaits the JSON
 * response, then sets its LiveData. A value is set whether the request succeeds or fails, so
 * observers always get an answer. The two methods share no state and need no call order.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.CheckVersionModel
import com.pelritec.commune.net.ServerCodeException
import com.pelritec.commune.utils.printLogE
import com.drake.net.Post

class ConfigViewModel : ViewModel() {

    private val _checkVersionModel = MutableLiveData<CheckVersionModel>()
    val checkVersionModel: LiveData<CheckVersionModel> get() = _checkVersionModel

    // 注销账号回调：(success, message)
    private val _logoffState = MutableLiveData<Pair<Boolean, String>>()
    val logoffState: LiveData<Pair<Boolean, String>> get() = _logoffState

    fun checkAppVersionUpdate() {
        scopeNetLife {
            // Fallback model, with notUpdate set to true, used both when the server sends no data
            // and when the request throws.
            val errorData = CheckVersionModel(
                "V1.0.62.17", notUpdate = true
            )

            try {
                val serverData = Post<BaseResponse<CheckVersionModel>>("commune-user/communeVersion/check") {
                    json()
                }.await()
                // A null data field, such as a success response with an empty body, falls back to
                // errorData rather than leaving the LiveData unset.
                _checkVersionModel.value = serverData.data ?: errorData
            } catch (e: Exception) {
                printLogE(msg = "版本校验请求发生异常")
                e.printStackTrace()
                _checkVersionModel.value = errorData
            }
        }
    }

    /**
     * 注销账号
     */
    fun logoffAccount() {
        scopeNetLife {
            try {
                val response = Post<BaseResponse<String>>("commune-user/communeUser/userCancellation") {
                    json()
                }.await()
                // The success flag and message come straight from the response, so a server-side
                // refusal still arrives as (false, message).
                _logoffState.value = Pair(response.success, response.message)
            } catch (e: ServerCodeException) {
                _logoffState.value = Pair(false, e.message)
            } catch (e: Exception) {
                _logoffState.value = Pair(false, "注销失败，请重试")
            }
        }
    }

}
