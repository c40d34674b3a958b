/*
 * Confirm-dialog callback that closes the dialog, then deletes the article identified by the
 * activity's mArticleId.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.ui.dialog.ConfirmBottomDialog

class ArticleMenuDelete(private val activity: ArticleActivity):(ConfirmBottomDialog) -> Unit {
    override fun invoke(dialog: ConfirmBottomDialog) {
        dialog.dismiss()

        // The second argument is true only when userTypeEnums is exactly ADMIN or OWNER.
        activity.viewModel.deleteArticle(activity.mArticleId, activity.userTypeEnums == "ADMIN" || activity.userTypeEnums == "OWNER", activity.communeId)
    }
}
