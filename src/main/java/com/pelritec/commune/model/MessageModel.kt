/*
 * Holds one message record with its sender, read state and timestamps, and turns the creation
 * timestamp into display text for the message.
 */
package com.pelritec.commune.model

import com.pelritec.commune.utils.DateUtil

data class MessageModel(
    val id: String,
    val userId: String,
    val senderUserId: String,
    val senderUserInfo: SenderUserInfo,
    val type: String,
    val businessId: String,
    val state: StateType,
    val messageData: String?,
    val ctime: String,
    val mtime: String,
    var followState: String = "UNFOLLOW",
    val mtimeLong: String,
    val ctimeLong: String,
    val messageRes: MessageRes
){
    /**
     * Computed on each read. ctimeLong is parsed as a number and passed to DateUtil. If it is not
     * numeric or formatting throws, the raw string is shown instead.
     */
    val formatTime: String get() {
        return try {
            DateUtil.formatDateDifference(ctimeLong.toLong())
        } catch (e: Exception) {
            ctimeLong
        }
    }
    enum class LikesType(val value: String) {
        LIKE("1"),
        NOTLIKE("2"),
        QUESTION("3"),
        GREAT("4")
    }
    enum class StateType{
        UNREAD,READ,REMOVE
    }
}
