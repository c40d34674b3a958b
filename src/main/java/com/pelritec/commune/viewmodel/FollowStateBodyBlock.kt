/*
 * Writes userId and actionState into a BodyRequest as one JSON object under the keys
 * followingUserId and followState, for use as a request body block.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class FollowStateBodyBlock(
    private val userId: String,
    private val actionState: String
) : (BodyRequest) -> Unit {
    override fun invoke(bodyRequest: BodyRequest) {
        val bodyContent = kotlin.collections.mutableMapOf(
            kotlin.Pair("followingUserId", userId),
            kotlin.Pair("followState", actionState)
        )
        bodyRequest.json(bodyContent)
    }
}
