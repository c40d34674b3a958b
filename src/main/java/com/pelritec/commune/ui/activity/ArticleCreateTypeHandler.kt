/*
 * Called when a view holder is created. For comment rows, it sets up the nested reply list once
 * per holder through the activity.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.R
import com.drake.brv.BindingAdapter

class ArticleCreateTypeHandler(private val activity: ArticleActivity): (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        // Only the comment layout is matched; every other view type gets no setup at creation.
        when (viewType) {
            R.layout.item_article_comment -> {
                activity.initCommentReplyList(holder)
            }
        }
    }
}
