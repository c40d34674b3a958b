/*
 * Confirm-dialog callback that closes the dialog, then deletes the comment whose id is the
 * activity's actionTargetId.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.ui.dialog.ConfirmBottomDialog

class CommentDialogDelete(private val activity: ArticleActivity):(ConfirmBottomDialog) -> Unit {
   override fun invoke(dialog: ConfirmBottomDialog) {
        dialog.dismiss()

       // The first argument is true only when userTypeEnums is exactly ADMIN or OWNER.
       activity.commentViewModel.deleteComment(activity.userTypeEnums == "ADMIN" || activity.userTypeEnums == "OWNER", activity.actionTargetId, activity.communeId)
    }
}
