/*
 * Loads one article's detail on the IO dispatcher, waits for the reply, then publishes the result
 * to the view model.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ArticleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 获取帖子详情
 * @param scope    携程作用域
 * @param articleId 文章id
 */
suspend fun ArticleViewModel.fetchArticle(
    scope: CoroutineScope,
    articleId : String
) {
    val requestData = scope.async(Dispatchers.IO) {
        fetchArticlePostRequest(this, "commune-one/post/articleDetail", null, FetchArticleBody(articleId))
    }
    val data = requestData.await().data
    // A reply without data leaves _articleDetail holding its previous value.
    if (data != null) _articleDetail.value = data
}
