/*
 * Holds one reply entry's fields, with a display time derived from ctime each time it is read.
 */
package com.pelritec.commune.model

import com.pelritec.commune.utils.DateUtil

/**
 * @Description 回复列表
 */
data class ReplayModel(
    val id: String,
    val userId: String,
    val targetUserId: String,
    val content: String,
    val ctime: String,
    var likeNum: Int,
    val name: String,
    val avatar: String,
    var isReply: Boolean,
    val targetName: String,
    val targetAvatar: String,
    val userTypeEnums: String,
    var clickedByThisUser: Boolean,
) {
    val cTimeFormat: String
        get() = try {
            DateUtil.formatDateDifference(ctime.toLong())
        } catch (e: Exception) {
            // If ctime is not numeric, toLong throws and the raw ctime string is returned instead.
            ctime
        }
}
