/*
 * Request block writing a JSON object with three fields into a BodyRequest: articleId, the isForce
 * flag and communeId.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class DeleteArticleBody(private val articleId: String, private val isForce: Boolean, private val communeId: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "articleId" to articleId,
            "isForce" to isForce,
            "communeId" to communeId
        )
    }
}
