/*
 * Builds the JSON body for a follow-list query from its five constructor values; an instance is a
 * (BodyRequest) -> Unit, so it can be passed as the block of followDataPost.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

/**
 * @param followType     关注列表
 * @param targetUserId 需要查询的用户id
 */
class FollowDataBlock(private val followType: String, private val pageSize: Int, private val pageNo: Int,private val orderByNewMessage: Boolean,private val targetUserId: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "followType" to followType,
            "pageSize" to pageSize,
            "pageNo" to pageNo,
            "orderByNewMessage" to orderByNewMessage,
            "targetUserId" to targetUserId)
    }
}
