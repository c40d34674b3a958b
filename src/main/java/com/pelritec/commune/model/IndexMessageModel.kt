/*
 * One page of MessageModel items, with total count, page number, page size and page count.
 */
package com.pelritec.commune.model

data class IndexMessageModel(
    val content: List<MessageModel>,
    val total: Int,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val searchCount: Boolean,
    val hitCount: Boolean
)
