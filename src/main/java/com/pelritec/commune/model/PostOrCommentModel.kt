package com.pelritec.commune.model

import com.pelritec.commune.utils.DateUtil

data class PostOrCommentModel(
    val id: String,
    val actionType: String,
    val articleId: String,
    val articleAuthor: String,
    val articleCategory: String,
    val articleName: String,
    val articleContent: String,
    val description: String,
    val thumbnails: List<String>,
    val likes: List<LikeModel>,
    val hotComments: List<HotCommentModel>,
    val commentNum: Int,
    val articlePublishTime:String,
    val commentContent: String,
    val commentPublishTime:String,
    val userName: String,
    val currentUserName: String,
    val currentUserAvatar: String,
    val deleted: Int
){
    // Relative time for a millisecond timestamp; the raw value if it isn't a number
    fun getArtPublishTime(): String = try {
        // The catch takes any Exception, so a failure inside formatDateDifference also falls back
        // to the raw string.
        DateUtil.formatDateDifference(articlePublishTime.toLong())
    }catch (e:Exception){
        articlePublishTime
    }
    /**
     * Comment time follows the same rule: a commentPublishTime that isn't a number, such as "abc",
     * is returned unchanged.
     */
    fun getComPublishTime(): String = try {
        DateUtil.formatDateDifference(commentPublishTime.toLong())
    }catch (e:Exception){
        commentPublishTime
    }
    // Same JVM name as the property getter but returns Boolean: true when deleted is 1
    fun getDeleted(): Boolean = deleted == 1
}
