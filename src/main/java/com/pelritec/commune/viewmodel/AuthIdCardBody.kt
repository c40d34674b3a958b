/*
 * Writes a JSON ID card body into a BodyRequest; because it is a (BodyRequest) -> Unit, an
 * instance can serve as a request configuration block.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

import org.json.JSONObject

class AuthIdCardBody (private val authName: String, private val idcardNumber: String) :
    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {

        var json = JSONObject().apply {
            put("cmd", "sdk_idcard")
            // Nested under the same key that cmd names.
            val infoJson = JSONObject().apply {
                put("name", authName)
                put("idcardString", idcardNumber)
                put("type", 1)
            }
            put("sdk_idcard", infoJson)
        }
        request.json(json)
    }
}
