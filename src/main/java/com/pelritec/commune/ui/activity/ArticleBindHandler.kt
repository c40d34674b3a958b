package com.pelritec.commune.ui.activity

import com.pelritec.commune.R
import com.drake.brv.BindingAdapter
import com.drake.net.time.Interval
import java.util.concurrent.TimeUnit

class ArticleBindHandler(private val activity: ArticleActivity): (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_article_comment -> {
                // Every bind of a comment item starts a new 600-second interval, ended with the
                // activity's lifecycle and ticking only while it is resumed.
                Interval(600, TimeUnit.SECONDS)
                    .life(activity)
                    .onlyResumed(activity)
                    .subscribe(ArticleCommentItemTimer(activity, holder))
                    .start()
            }
            R.layout.layout_header -> {
                activity.initArticleHeaderView(holder)
            }
        }
    }
}
