/*
 * Request block that writes a JSON object with the article id and its top flag into a BodyRequest.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

/**
 * 输入参数
 */
internal class ChangeTopStateBody(private val articleId: String, private val isTop: Boolean) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.json(
            "articleId" to articleId,
            "isTop" to isTop
        )
    }
}
