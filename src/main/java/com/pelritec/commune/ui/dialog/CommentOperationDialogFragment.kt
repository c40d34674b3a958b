/*
 * Shows a comment action menu in which the copy row is always wired, and the delete and report
 * rows are unhidden according to a ButtonType passed by name in the fragment arguments. Callers
 * build it with getInstance, attach callbacks through the chained setters, and show it.
 * onCreateDialog inflates the binding, applies the type, wires the clicks, and puts the view into
 * the dialog built by the base class. Each action row runs its callback and then closes the
 * dialog.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogCommentOperationBinding

class CommentOperationDialogFragment : BaseBottomSheetDialogFragment() {

    enum class ButtonType(desc: String) {
        COPY("复制"),
        COPY_AND_DELETE("复制和删除"),
        COPY_AND_REPORT("复制和举报"),
        COPY_AND_DELETE_AND_REPORT("复制删除和举报")
    }

    companion object {
        private const val KEY_BUTTON_TYPE = "key_member_type"

        fun getInstance(buttonType: ButtonType): CommentOperationDialogFragment {
            val bundle = Bundle()
            bundle.putString(KEY_BUTTON_TYPE, buttonType.name)

            val fragment = CommentOperationDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: DialogCommentOperationBinding

    /**
     * These default to no-ops, so tapping a row with no callback set just closes the dialog. They
     * live only in fields, not in the arguments, so a fragment recreated by the system comes back
     * with the no-ops.
     */
    private var copyListener: () -> Unit = {}
    private var deleteListener: () -> Unit = {}
    private var reportListener: () -> Unit = {}

    private fun initView() {
        // This needs arguments from getInstance. If the arguments or the key are missing, casting
        // null to String throws.
        val typeName = arguments?.getString(KEY_BUTTON_TYPE) as String
        // COPY matches no branch and changes nothing. COPY_AND_REPORT, for example, makes only
        // tvReport visible and leaves tvDelete as the layout defines it.
        when (typeName) {
            ButtonType.COPY_AND_DELETE.name -> {
                binding.tvDelete.visibility = View.VISIBLE
            }
            ButtonType.COPY_AND_REPORT.name -> {
                binding.tvReport.visibility = View.VISIBLE
            }
            ButtonType.COPY_AND_DELETE_AND_REPORT.name -> {
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvReport.visibility = View.VISIBLE
            }
        }
    }

    private fun registerListener() {
        binding.tvCopy.setOnClickListener {
            copyListener()
            dismiss()

        }
        binding.tvDelete.setOnClickListener {
            deleteListener()
            dismiss()
        }
        binding.tvReport.setOnClickListener {
            reportListener()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before initView and registerListener, which both touch it. The
        // content view is set only after the base class has built the dialog.
        binding = DialogCommentOperationBinding.inflate(
            LayoutInflater.from(context)
        )

        initView()

        registerListener()

        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setContentView(binding.root)

        return dialog
    }

    /**
     * Returns this for chaining. The click handlers read the field at tap time, so a listener set
     * after the dialog is shown still applies.
     */
    fun setCopyListener(listener: () -> Unit): CommentOperationDialogFragment {
        this.copyListener = listener
        return this
    }

    fun setDeleteListener(listener: () -> Unit): CommentOperationDialogFragment {
        this.deleteListener = listener
        return this
    }

    fun setReportListener(listener: () -> Unit): CommentOperationDialogFragment {
        this.reportListener = listener
        return this
    }
}
