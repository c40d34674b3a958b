/*
 * Opens the personal page of the user who wrote the clicked comment, taking the user id from the
 * holder's CommentModel.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.model.CommentModel
import com.drake.brv.BindingAdapter

object ArticleCommentAvatarClickAction : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        PersonalPageActivity.startInstance(holder.context, holder.getModel<CommentModel>().userId)
    }
}
