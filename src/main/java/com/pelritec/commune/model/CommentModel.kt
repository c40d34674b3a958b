/*
 * Holds one comment on a community post with its mutable like count, like state and reply list,
 * and gives the creation time formatted by DateUtil, falling back to the raw string.
 */
package com.pelritec.commune.model

import com.pelritec.commune.utils.DateUtil

/**
 * 社区帖子评论bean
 */
data class CommentModel(
        val id: String,        // 评论id
        val userId: String,    // 用户id
        val name: String,      // 用户昵称
        val avatar: String,    // 用户头像
        val content: String,   // 评论内容
        val ctime: String,     // 创建日期
        var likeNum: Int,      // 点赞个数
        val userTypeEnums: String,//用户类型
        var childComments: MutableList<ReplayModel> = mutableListOf(),  // 子评论（回复）列表
        var clickedByThisUser: Boolean,
        val floorNum: String
) {
    // 格式化后的创建时间，解析失败时返回原始值
    val cTimeFormat: String
        get() = try {
            // ctime must be numeric; a non-numeric value makes toLong throw NumberFormatException,
            // which returns the raw ctime.
            DateUtil.formatDateDifference(ctime.toLong())
        } catch (e: Exception) {
            ctime
        }
}
