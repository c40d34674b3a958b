/*
 * Builds a request body that holds only the target user id for the shut-up info query.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

class ShutUpInfoBlock(private val targetUserId : String) : (BodyRequest) -> Unit  {
    override fun invoke(request: BodyRequest) {
        request.json("targetUserId" to targetUserId)
    }
}
