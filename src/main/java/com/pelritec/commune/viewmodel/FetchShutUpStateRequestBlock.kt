package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

/**
 * Sends a JSON body holding only the communeId field.
 */
class FetchShutUpStateRequestBlock(val communeId: String) : (BodyRequest) -> Unit{
    override fun invoke(request: BodyRequest) {
        request.json(
            "communeId" to communeId,
        )
    }
}
