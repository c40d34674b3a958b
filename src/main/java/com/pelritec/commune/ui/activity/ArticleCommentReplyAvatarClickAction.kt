/*
 * Opens the personal page of the user who wrote the clicked reply, taking the user id from the
 * holder's ReplayModel.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.model.ReplayModel
import com.drake.brv.BindingAdapter

object ArticleCommentReplyAvatarClickAction : (BindingAdapter.BindingViewHolder, Int) -> Unit{
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        PersonalPageActivity.startInstance(holder.context, holder.getModel<ReplayModel>().userId)
    }
}
