/*
 * Configures a request with a JSON body holding one field, communeId, taken from the constructor
 * argument.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class JoinCommuneRequestBlock(private val communeId: String) : RequestBlock {
    override fun invoke(request: BodyRequest) {
        request.json(
            "communeId" to communeId
        )
    }

}
