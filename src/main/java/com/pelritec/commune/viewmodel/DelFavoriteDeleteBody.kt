/*
 * Request block that writes a JSON array holding exactly one object, built from the given type and
 * domainId, into a BodyRequest.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

import org.json.JSONArray
import org.json.JSONObject

internal class DelFavoriteDeleteBody(private val type: String, private val domainId: String) :
    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            JSONArray(
                arrayOf(JSONObject().put("type", type).put("domainId", domainId))
            )
        )
    }
}
