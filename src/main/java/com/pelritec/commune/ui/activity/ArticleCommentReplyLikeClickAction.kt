/*
 * Toggles the "GREAT" like on a reply through the activity's view model, after storing the
 * adapter, the position and isReply = true on the activity.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.model.ReplayModel
import com.drake.brv.BindingAdapter

class ArticleCommentReplyLikeClickAction(private val activity: ArticleActivity, private val adapter: BindingAdapter): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        activity.actionAdapter = adapter
        activity.actionPosition = holder.modelPosition
        activity.isReply = true
        // A reply the user has already liked sends "CANCEL", and any other sends "CREATE". The
        // type stays "COMMENT", as for top-level comments.
        activity.viewModel.changeLikeState(
            activity.mArticleId,
            holder.getModel<ReplayModel>().id,
            "COMMENT",
            "GREAT",
            if (holder.getModel<ReplayModel>().clickedByThisUser) "CANCEL"
            else "CREATE"
        )
    }
}
