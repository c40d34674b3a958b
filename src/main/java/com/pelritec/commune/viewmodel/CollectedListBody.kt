/*
 * Puts a page number and page size into the JSON body of a request.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

class CollectedListBody(private val pageNo : Int,private val pageSize : Int) :(BodyRequest) -> Unit{
    override fun invoke(body: BodyRequest) {
        body.json("pageNo" to pageNo,"pageSize" to pageSize)
    }

}
