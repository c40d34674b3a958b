package com.pelritec.commune.ui.activity

import com.pelritec.commune.R
import com.drake.brv.BindingAdapter
import com.drake.net.time.Interval
import java.util.concurrent.TimeUnit

class ArticleBindHandler(private val activity: ArticleActivity): (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_article_comment -> {
                // A comment holder's first bind starts its one 600-second interval (kept in the item view's tag), ended
                // with the activity's lifecycle and ticking only while it is resumed.
                if (holder.itemView.tag == null) holder.itemView.tag = Interval(600, TimeUnit.SECONDS)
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
