package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

/**
 * The id property is sent under the JSON key communeId. The other fields keep their own names.
 */
class FetchPostListDataRequestBlock(val id: String? , val pageType: String? , val sortType: String , val userId: String? , val pageNo: Int , val pageSize: Int) : (BodyRequest) -> Unit{
    override fun invoke(request: BodyRequest) {
        request.json(
            "communeId" to id,
            "pageType" to pageType,
            "sortType" to sortType,
            "userId" to userId,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
    }
}
