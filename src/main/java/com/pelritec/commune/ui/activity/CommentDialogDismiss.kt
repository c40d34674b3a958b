/*
 * Confirm-dialog callback that just closes the dialog and leaves the comment in place.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.ui.dialog.ConfirmBottomDialog

object CommentDialogDismiss: (ConfirmBottomDialog) -> Unit {
    override fun invoke(dialog: ConfirmBottomDialog) {
        dialog.dismiss()
    }
}
