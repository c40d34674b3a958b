package com.pelritec.commune.model

/**
 * userTypeSDK defaults to 0, which is neither the test nor the production value.
 */
data class CxUser(
    var userTypeSDK: Int = 0,//1是测试服 2是正式服
    var userTokenSDK: String? = null,//用户信息token
    var userServerTimeSDK: String? = null//服务器时间戳

)
