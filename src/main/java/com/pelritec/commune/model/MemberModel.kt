/*
 * Holds one member's profile and mute state, and turns that state into a display label: null when
 * the member can speak, a fixed label for a permanent mute, and for any other status a prefixed
 * text formatted from the end time.
 */
package com.pelritec.commune.model

import android.text.TextUtils
import com.pelritec.commune.utils.DateUtil

data class MemberModel(
    val userId: String,// 用户id
    val userName: String,// 用户名称
    val avatar: String? = null,// 选填，用户头像
    var type: String = RoleType.MEMBER.name,// 用户类型，与身份相同
    val joinTime: String? = null,// 选填，加入时间
    val shutUpStatus: String ="ABLE",// 禁言状态 ABLE：可说话，DISABLE：永久禁言
    val shutUpStartTime: String? = null,// 选填，禁言开始时间
    val shutUpEndTime: String? = null,// 选填，禁言结束时间
    var hasUpdater: Boolean = false,
    var isFollow: Boolean = false,// 是否关注
    var isFans: Boolean = false,// 是否粉丝
    var isLast: Boolean = false,// 是否最后一个

    ) {

    val shutUpFormatText:String? get() {
        if(shutUpStatus=="ABLE"){
            return null
        }else if(shutUpStatus=="DISABLE"){
            return "永久禁言"
        }
        try {
            // A missing end time becomes 0 before formatting; a non-numeric value throws, and the
            // catch below returns null.
            val result = DateUtil.formatEndDate(shutUpEndTime?.toLong() ?: 0)
            return if (TextUtils.isEmpty(result)) {
                null
            } else {
                "剩$result"
            }
        }catch (e:Exception){ }
        return  null
    }
}
