/*
 * Sends a create-report request and publishes the outcome on createReportData. A successful
 * response is marked SUCCESS. Any exception is replaced by a new BaseResponse marked ERROR, so
 * observers get a value rather than an exception.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.net.ServerCodeException
import com.drake.net.interfaces.NetDeferred

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class ReportViewModel : ViewModel() {

    /**
     * 私有可变 LiveData，用于存储和更新创建报告的数据。
     */
    private val _createReportData = MutableLiveData<BaseResponse<String>>()

    /**
     * 公开的不可变 LiveData，用于观察创建报告的数据变化。
     */
    val createReportData: LiveData<BaseResponse<String>> = _createReportData

    /**
     * @param reportTypeEnums - 举报类型枚举
     * @param userId - 用户ID
     * @param targetId - 被举报目标ID
     * @param targetCommuneId - 被举报目标的公社ID，可选参数
     *
     *
     * @brief 创建举报
     *
     * 创建一个投诉举报，根据举报类型和目标ID向服务器发送请求，并处理响应。
     */
    fun createReport(reportTypeEnums: String, userId: String, targetId: String, targetCommuneId: String? = null) {
        scopeNetLife {
            try {
                // The fresh SupervisorJob replaces the scope's job as the parent of this async.
                // Its failure reaches this block only through await, where the catch below turns
                // it into an error value.
                val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                    postReport("commune-one/report/create") {
                        // When targetCommuneId is null the key is left out entirely, so the body
                        // has three keys instead of four.
                        if (targetCommuneId == null) {
                            json(
                                "reportTypeEnums" to reportTypeEnums,
                                "userId" to userId,
                                "targetId" to targetId,
                            )
                        } else {
                            json(
                                "reportTypeEnums" to reportTypeEnums,
                                "userId" to userId,
                                "targetId" to targetId,
                                "targetCommuneId" to targetCommuneId,
                            )
                        }
                    }
                }).await().apply { requestStatus = RequestState.SUCCESS }
                // Set outside the IO block, since LiveData.value may only be set on the main
                // thread.
                _createReportData.value = result
            } catch (e: Exception) {
                // Only ServerCodeException keeps its own message; network, conversion or any other
                // failure shows the fixed text.
                val result = BaseResponse<String>(message = if (e is ServerCodeException) e.message else "未知错误", requestStatus = RequestState.ERROR)
                _createReportData.value = result
            }
        }
    }

}
