/*
 * Holds one follow relation linking a following user to a follower user, with string timestamps.
 * Only state and the unread flag newMessage can change, and newMessage starts false.
 */
package com.pelritec.commune.model

data class FollowContentModel(
    val id: String,
    var state: String,
    val remark: String?,
    var newMessage: Boolean = false,//是否有未查看消息
    val newMessageTime: String?,
    val ctime: String,
    val ctimeLong: String,
    val mtime: String,
    val mtimeLong: String,
    val followingUserId: String,
    val followingUser: CommuneUser?,
    val followerUserId: String,
    val followerUser: CommuneUser?,
)
