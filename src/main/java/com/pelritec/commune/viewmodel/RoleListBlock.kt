/*
 * Builds the JSON body for a paged role-list query on one commune.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest
import org.json.JSONArray
import org.json.JSONObject

class RoleListBlock(private val communeId: String, private val pageNo: Int, private val pageSize: Int) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            JSONObject().apply {
                put("communeId",communeId)
                put("pageNo",pageNo)
                put("pageSize",pageSize)
                // Always asks for all three role values, whatever else the caller passes.
                put("type",JSONArray(listOf("MEMBER","ADMIN","OWNER")))
            }
        )
    }
}
