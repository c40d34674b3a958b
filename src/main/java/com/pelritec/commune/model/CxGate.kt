package com.pelritec.commune.model

/**
 * Every field is mutable with an empty default, so it can be filled in after construction.
 */
data class CxGate(
    var token: String? = null,
    var key: String? = null,//第一次请求参数的key 参数的value没有保存
    var expireMs: Long = 0//token过期值 目前就是userToken过期时间
)
