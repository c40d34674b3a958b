/*
 * Writes communeId and the given name into a BodyRequest as JSON, keyed communeId and userName.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class NicknameBodyBlock(
    private val communeId: String,
    private val name: String
) : (BodyRequest) -> Unit {
    override fun invoke(bodyRequest: BodyRequest) {
        bodyRequest.json("communeId" to communeId, "userName" to name)
    }
}
