/*
 * Bottom sheet that shows update text with confirm and cancel buttons, and passes each click to an
 * optional caller-supplied listener. Setters only store lambdas, so they can be chained before the
 * dialog is shown. The views are inflated and wired in onCreate.
 */
package com.pelritec.commune.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelritec.commune.base.BaseBottomSheetDialog
import com.pelritec.commune.databinding.DialogUpdateVersionBinding

class UpdateVersionDialog(context: Context, private val updateContent: String) :
    BaseBottomSheetDialog(context) {

    private lateinit var binding: DialogUpdateVersionBinding
    /**
     * Stored as a receiver lambda. Kotlin treats this type as interchangeable with the plain
     * (UpdateVersionDialog) -> Unit the setters take.
     */
    private var confirmListener: (UpdateVersionDialog.() -> Unit)? = null
    private var cancelListener: (UpdateVersionDialog.() -> Unit)? = null

    /**
     * Listeners get the dialog as their argument, so they can call dismiss() themselves.
     */
    fun setConfirmListener(listener: (UpdateVersionDialog) -> Unit): UpdateVersionDialog {
        this.confirmListener = listener
        return this
    }

    fun setCancelListener(listener: (UpdateVersionDialog) -> Unit): UpdateVersionDialog {
        this.cancelListener = listener
        return this
    }


    /**
     * Confirm does not dismiss, so the listener decides whether the dialog closes.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.invoke(this)
    }

    /**
     * Dismisses first, so the listener runs after the dialog is already closing.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        cancelListener?.invoke(this)
    }

    private fun initView() {
        binding.tvContent.text = updateContent
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUpdateVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Neither dragging nor tapping outside closes the sheet.
        this.setDraggable(false)
        this.setCanceledOnTouchOutside(false)
    }
}
