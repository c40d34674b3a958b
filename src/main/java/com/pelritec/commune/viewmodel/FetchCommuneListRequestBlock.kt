/*
 * Configures the commune-list request to carry a JSON body without fields.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal object FetchCommuneListRequestBlock : RequestBlock {
    override fun invoke(request: BodyRequest) {
        request.json()
    }
}
