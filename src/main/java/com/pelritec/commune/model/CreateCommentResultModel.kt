/*
 * Holds the fields returned for a newly created comment.
 */
package com.pelritec.commune.model

/**
 * Not Parcelable; every field, floorNum included, is a non-null String.
 */
data class CreateCommentResultModel(
    val id: String,
    val articleId: String,
    val targetId: String,
    val targetType: String,
    val targetUserId: String,
    val userId: String,
    val content: String,
    val commentedUserName: String,
    val userAvatar: String,
    val userName: String,
    val floorNum: String
)
