package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

/**
 * Writes only the paging fields, pageNo and pageSize, as the JSON body.
 */
class FetchFollowMemberPosterRequestBlock(val pageNo: Int , val pageSize: Int) : (BodyRequest) -> Unit{
    override fun invoke(request: BodyRequest) {
        request.json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
    }
}
