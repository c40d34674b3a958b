/*
 * Handles a long click on a reply in the same way as the comment version. It fills the activity's
 * shared fields from the ReplayModel and then either opens the operation dialog or first queries
 * the user's identity tags in the commune.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.UserDataModel
import com.pelritec.commune.model.ReplayModel
import com.drake.brv.BindingAdapter

class ArticleCommentReplyLongClickAction(private val activity: ArticleActivity, private val adapter: BindingAdapter): (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        activity.actionAdapter = adapter
        activity.actionPosition = holder.modelPosition
        activity.actionTargetId = holder.getModel<ReplayModel>().id
        activity.currentLongClickUserId = holder.getModel<ReplayModel>().userId
        activity.currentLongClickUserDignity = holder.getModel<ReplayModel>().userTypeEnums
        activity.currentLongClickText = holder.getModel<ReplayModel>().content
        // The same COMMENT_LONG_CLICK type as for comments is used here. A reply long click is
        // marked through this field and through the ReplayModel values stored above.
        activity.userDignityType = ArticleActivity.DignityType.COMMENT_LONG_CLICK
        //判断身份标签
        if (activity.userTypeEnums.isEmpty()) {
            //请求当前用户在部落中的身份标签
            activity.communeViewModel.queryDignityInCommune(UserDataModel.getUserId(), activity.communeId)
        }
        else {
            // This runs only when the user's identity tags are already loaded. Otherwise the query
            // above runs and nothing opens here.
            activity.showCommentOperationDialog()
        }
    }
}
