package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ArticleModel
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * 获取帖子详情
 * @param scope    携程作用域
 * @param articleId 文章id
 */
suspend fun ArticleViewModel.fetchArticle(
    scope: CoroutineScope,
    articleId : String
) {
    val requestData = scope.Post<BaseResponse<ArticleModel>>("commune-one/post/articleDetail") {
        json("articleId" to articleId)
    }
    val data = requestData.await().data
    // A null data field leaves the previously loaded article detail in place instead of clearing
    // it.
    if (data != null) _articleDetail.value = data
}
