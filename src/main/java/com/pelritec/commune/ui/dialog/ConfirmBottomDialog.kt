/*
 * A bottom-sheet confirmation dialog that is set up through chained setters, which store the
 * title, body, button labels and two click callbacks in fields. onCreate inflates the layout and
 * then copies those fields into the views once. Because that copy happens only in onCreate, the
 * setters must run before the dialog is first shown, and later calls do not change what is
 * displayed.
 */
package com.pelritec.commune.ui.dialog

import android.content.Context
import android.os.Bundle
import com.pelritec.commune.base.BaseBottomSheetDialog
import com.pelritec.commune.databinding.DialogConfirmBinding

class ConfirmBottomDialog(context: Context) : BaseBottomSheetDialog(context) {

    private lateinit var binding: DialogConfirmBinding
    private var title: String? = null
    private var content: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    /**
     * Both callbacks receive the dialog itself, and neither button dismisses it, so a callback
     * must call dismiss if the sheet should close.
     */
    private var confirmListener: ((ConfirmBottomDialog) -> Unit)? = null
    private var cancelListener: ((ConfirmBottomDialog) -> Unit)? = null

    fun setTitleText(title: String): ConfirmBottomDialog {
        this.title = title
        return this
    }

    fun setContentText(content: String): ConfirmBottomDialog {
        this.content = content
        return this
    }

    fun setConfirmBtnText(text: String): ConfirmBottomDialog {
        this.confirmText = text
        return this
    }

    fun setCancelBtnText(text: String): ConfirmBottomDialog {
        this.cancelText = text
        return this
    }

    fun setConfirmListener(listener: (ConfirmBottomDialog) -> Unit): ConfirmBottomDialog {
        confirmListener = listener
        return this
    }

    fun setCancelListener(listener: (ConfirmBottomDialog) -> Unit): ConfirmBottomDialog {
        cancelListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and first assigned here, so initView and the click handlers can only
        // work after this line.
        binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Each text is applied only when it was set, so a null field keeps whatever text the
        // layout already defines.
        title?.let {
            binding.tvTitle.text = it
        }
        content?.let {
            binding.tvContent.text = it
        }
        cancelText?.let {
            binding.btnCancel.text = it
        }
        confirmText?.let {
            binding.btnConfirm.text = it
        }
        binding.btnConfirm.setOnClickListener {
            confirmListener?.invoke(this)
        }
        binding.btnCancel.setOnClickListener {
            cancelListener?.invoke(this)
        }
    }
}
