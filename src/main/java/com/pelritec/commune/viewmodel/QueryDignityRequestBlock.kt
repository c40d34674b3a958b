/*
 * Matches the block parameter of the POST helpers and writes userId and communeId into the request
 * body as JSON.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class QueryDignityRequestBlock(
            val userId: String,
            val communeId: String
        ) : (BodyRequest) -> Unit {
            override fun invoke(request: BodyRequest) {
                request.json("userId" to userId, "communeId" to communeId)
            }
        }
