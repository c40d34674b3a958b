package com.pelritec.commune.base

/**
 * @Description: 数据封装类
 */
data class ResponseContent<T>(
    val content: T? = null,
    val total: Int = 0,
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    // 请求状态
    var requestStatus: RequestState = RequestState.EMPTY,
)
