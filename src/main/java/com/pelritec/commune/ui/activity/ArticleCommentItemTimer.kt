/*
 * Runs on every tick of the 600-second interval that ArticleBindHandler starts for a comment
 * holder, and re-binds that same holder through the activity's initCommentItem.
 */
package com.pelritec.commune.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.net.time.Interval

class ArticleCommentItemTimer(private val activity: ArticleActivity, private val holder: BindingAdapter.BindingViewHolder): (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, time: Long) {
        activity.initCommentItem(holder)
    }
}
