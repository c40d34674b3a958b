/*
 * Function object that, when invoked on a BodyRequest, puts domainId and type into its JSON body.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class AddFavoriteStateBlock(
    val domainId: String,
    val type: String
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.json(
            "domainId" to domainId,
            "type" to type
        )
    }
}
