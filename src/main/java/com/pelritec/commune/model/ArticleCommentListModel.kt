package com.pelritec.commune.model

/**
 * @Description: 文章评论分页数据，pageNo >= pages 为最后一页
 */
data class ArticleCommentListModel(
    val pageNo: Int = 1,//当前页
    val pages: Int = 0,//总页数
    val content: MutableList<CommentModel> = mutableListOf(),//评论列表
)
