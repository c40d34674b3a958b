/*
 * Request block writing a JSON object whose only field is articleId.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class FetchArticleBody(private val articleId: String) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json("articleId" to articleId)
    }
}
