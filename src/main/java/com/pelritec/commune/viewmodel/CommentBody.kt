/*
 * Fills a request with the JSON body for one page of an article's comments, sending every value as
 * a string.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

class CommentBody(private val articleId :String,
                  private val communeId :String,
                  private val sortType :String,
                  private val pageSize : String,
                  private val model : ArticleViewModel) :(BodyRequest) -> Unit {
    override fun invoke(it: BodyRequest) {
        this.run {
            it.run {
                // pageNo is read from the view model's mCommentPage each time the body is built,
                // so the page must be set before the request runs.
                json("articleId" to articleId,"communeId" to communeId,"sortType" to sortType,
                    "pageSize" to pageSize,"pageNo" to model.mCommentPage.toString())
            }
        }
    }
}
