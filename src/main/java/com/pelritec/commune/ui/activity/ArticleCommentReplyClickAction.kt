/*
 * Handles a click on a reply by storing the adapter, position and reply id on the activity, then
 * opening the input dialog aimed at the reply's author.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.model.ReplayModel
import com.drake.brv.BindingAdapter

class ArticleCommentReplyClickAction(private val activity: ArticleActivity, private val adapter: BindingAdapter): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        activity.actionAdapter = adapter
        activity.actionPosition = holder.modelPosition
        // Unlike the comment click, this also sets actionTargetId and marks isReply true, so the
        // pending action refers to the reply rather than a top-level comment.
        activity.actionTargetId = holder.getModel<ReplayModel>().id
        activity.isReply = true
        activity.showCommentInputDialog(holder.getModel<ReplayModel>().name, activity.mArticleId, holder.getModel<ReplayModel>().id, "COMMENT", activity.communeId, false)
    }
}
