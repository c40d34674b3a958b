/*
 * Carries a channel home page's display data, the viewer's join and mute state, and its channel
 * groups; isJoin turns the numeric join status into a flag.
 */
package com.pelritec.commune.model

/**
 * 频道首页信息
 *
 */
data class CommuneIndexModel(
    val cover: String,
    val logo: String,
    val name: String,
    val introduce: String? = null,
    val joinStatus: Int,
    val position: String? = null,
    val positionType: Int = 1,
    var groups: List<CommuneGroupModel>,
    var communeUserNickName: String? = null,
    var shutUpEndTime : String? = null,
    var shutUpStatus : String? = null
) {

    /**
     * 是否已经加入,joinStatus ： 1为已经加入
     */
    val isJoin: Boolean get() {
        // Only 1 counts as joined; any other value, such as 0 or 2, gives false.
        return joinStatus == 1
    }

}
