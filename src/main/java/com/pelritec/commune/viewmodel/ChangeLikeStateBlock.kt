/*
 * Function object that writes its five constructor values into a BodyRequest's JSON body, each
 * under its own property name. Because its type is (BodyRequest) -> Unit, it fits any
 * BodyRequest.() -> Unit parameter, such as the block of postChangeLikeState.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class ChangeLikeStateBlock(
    val articleId: String,
    val targetId: String,
    val targetType: String,
    val likeType: String,
    val likeActionType: String
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.json(
            "articleId" to articleId,
            "targetId" to targetId,
            "targetType" to targetType,
            "likeType" to likeType,
            "likeActionType" to likeActionType,
        )
    }
}
