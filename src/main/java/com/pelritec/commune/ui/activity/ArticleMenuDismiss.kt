/*
 * Confirm-dialog callback that just closes the dialog without deleting anything.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.ui.dialog.ConfirmBottomDialog

object ArticleMenuDismiss: (ConfirmBottomDialog) -> Unit {
    override fun invoke(dialog: ConfirmBottomDialog) {
        dialog.dismiss()
    }
}
