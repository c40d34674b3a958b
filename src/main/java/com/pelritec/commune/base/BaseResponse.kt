package com.pelritec.commune.base

import com.pelritec.commune.constants.CxCommonKey

/**
 * @Description: 数据封装类
 */
data class BaseResponse<T>(
    val data: T? = null,
    val code: Int = CxCommonKey.SUCCESS,
    var message: String = "",
    // 请求状态
    var requestStatus: RequestState = RequestState.EMPTY,
    val success: Boolean = false
)
