/*
 * Handles a click on a comment: it records the adapter and the item's position on the activity and
 * marks the action as not a reply. It then opens the input dialog, aimed at the comment's author
 * name and id.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.model.CommentModel
import com.drake.brv.BindingAdapter

class ArticleCommentClickAction(private val activity: ArticleActivity, private val adapter: BindingAdapter): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        activity.actionAdapter = adapter
        // isReply is set before the dialog opens, so a value left over from an earlier reply click
        // does not carry over.
        activity.isReply = false
        activity.actionPosition = holder.modelPosition
        activity.showCommentInputDialog(holder.getModel<CommentModel>().name, activity.mArticleId, holder.getModel<CommentModel>().id, "COMMENT", activity.communeId, false)
    }
}
