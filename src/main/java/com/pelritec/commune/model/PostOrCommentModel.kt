/*
 * Holds one post or comment item mapped by Gson, with article fields, comment fields, likes and
 * hot comments. Getters turn the string timestamps into relative text each time they are read, and
 * map the integer "deleted" field to a Boolean.
 */
package com.pelritec.commune.model

import com.google.gson.annotations.SerializedName
import com.pelritec.commune.utils.DateUtil

/**
 * Of the collections, only likes is mutable, so it can be changed in place after parsing.
 */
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
    val likes: MutableList<LikeModel>,
    val hotComments: List<HotCommentModel>,
    val commentNum: Int,
    val articlePublishTime:String,
    val commentContent: String,
    val commentPublishTime:String,
    val userName: String,
    val currentUserName: String,
    val currentUserAvatar: String,
    @SerializedName("deleted") val deletedState: Int
){
    // Relative time for a millisecond timestamp; the raw value if it isn't a number
    val artPublishTime: String get() = try {
        DateUtil.formatDateDifference(articlePublishTime.toLong())
    }catch (e:Exception){
        // This also catches exceptions thrown by formatDateDifference, not only a failed toLong.
        articlePublishTime
    }
    /**
     * Same rule for the comment's time: an empty or non-digit string is shown unchanged.
     */
    val comPublishTime: String get() = try {
        DateUtil.formatDateDifference(commentPublishTime.toLong())
    }catch (e:Exception){
        commentPublishTime
    }
    // true when the server's "deleted" value is 1
    val deleted: Boolean get() = deletedState == 1
}
