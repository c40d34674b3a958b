/*
 * Fills a BodyRequest with one org.json object holding communeId, pageNo, pageSize and userName,
 * plus a fixed type list.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class MemberSearchBodyBlock(
    private val communeId: String,
    private val pageNo: Int,
    private val pageSize: Int,
    private val userName: String
) : (BodyRequest) -> Unit {
    override fun invoke(bodyRequest: BodyRequest) {
        val orgJson = org.json.JSONObject()
        with(orgJson) {
            put("communeId", communeId)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
            put("userName", userName)
            // The type list is a fixed three-value JSON array and does not come from any
            // constructor argument.
            put("type", org.json.JSONArray(listOf("MEMBER", "ADMIN", "OWNER")))
        }

        bodyRequest.json(orgJson)
    }
}
