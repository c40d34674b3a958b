/*
 * Toggles the "GREAT" like on a comment through the activity's view model, after storing the
 * adapter, the item position and isReply = false on the activity.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.model.CommentModel
import com.drake.brv.BindingAdapter

class ArticleCommentLikeClickAction(private val activity: ArticleActivity, private val adapter: BindingAdapter): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        activity.actionAdapter = adapter
        activity.actionPosition = holder.modelPosition
        activity.isReply = false
        // The last argument comes from the current state: a comment this user has already liked
        // sends "CANCEL", and any other comment sends "CREATE".
        activity.viewModel.changeLikeState(
            activity.mArticleId,
            holder.getModel<CommentModel>().id,
            "COMMENT",
            "GREAT",
            if (holder.getModel<CommentModel>().clickedByThisUser) "CANCEL"
            else "CREATE"
        )
    }
}
