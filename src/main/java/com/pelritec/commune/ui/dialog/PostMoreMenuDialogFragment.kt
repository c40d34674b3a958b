/*
 * Shows a bottom-sheet menu of post actions whose visible rows are chosen by a ButtonType passed
 * through the fragment arguments. Callers build it with getInstance, chain the set...Listener
 * calls to attach callbacks, then show it. onCreateDialog inflates the binding, applies the row
 * visibility from the argument and wires the clicks. An action row runs its callback and then
 * dismisses the sheet, while the cancel button only dismisses it.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogPostsMoreBinding

class PostMoreMenuDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Each constant names which action rows the menu shows; only the constant's name travels
     * through the arguments, so renaming a constant changes what initView matches.
     */
    enum class ButtonType(label: String) {
        TOP("置顶"),
        CANCEL_TOP("取消置顶"),
        DELETE("删除"),
        REPORT("举报"),
        TOP_AND_DELETE("置顶和删除"),
        CANCEL_TOP_AND_DELETE("取消置顶和删除"),
        DELETE_AND_REPORT("删除和举报"),
        TOP_AND_DELETE_AND_REPORT("置顶和删除和举报"),
        CANCEL_TOP_AND_DELETE_AND_REPORT("取消置顶和删除和举报"),
    }

    companion object {
        const val KEY_BUTTON_TYPE = "key_button_type"

        /**
         * Stores the enum name as a string rather than the enum itself, so DELETE_AND_REPORT is
         * saved as the text "DELETE_AND_REPORT" and matched by name in initView.
         */
        fun getInstance(buttonType: ButtonType): PostMoreMenuDialogFragment {
            val bundle = Bundle().apply {
                putString(KEY_BUTTON_TYPE, buttonType.name)
            }
            return PostMoreMenuDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in onCreateDialog; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPostsMoreBinding

    /**
     * The callbacks start as no-ops, so a row clicked before its setter was called just dismisses
     * the sheet.
     */
    private var cancelTopListener: () -> Unit = {}
    private var topListener: () -> Unit = {}
    private var deleteListener: () -> Unit = {}
    private var reportListener: () -> Unit = {}

    private fun initView() {
        // The cancel-top row is hidden first and shown again only by the CANCEL_TOP variants; the
        // other rows are only ever turned on here, so their starting visibility comes from the
        // layout.
        binding.tvCancelTop.isVisible = false
        // With no arguments or no stored key, falls back to REPORT, which shows the report row.
        val typeName = (arguments?.get(KEY_BUTTON_TYPE) ?: ButtonType.REPORT.name) as String
        // There is no else branch: a name matching no constant leaves every row as the layout and
        // the line above set it.
        when (typeName) {
            ButtonType.TOP.name -> {
                binding.tvTop.isVisible = true
            }
            ButtonType.CANCEL_TOP.name -> {
                binding.tvCancelTop.isVisible = true
            }
            ButtonType.DELETE.name -> {
                binding.tvDelete.isVisible = true
            }
            ButtonType.REPORT.name -> {
                binding.tvReport.isVisible = true
            }
            ButtonType.TOP_AND_DELETE.name -> {
                binding.tvTop.isVisible = true
                binding.tvDelete.isVisible = true
            }
            ButtonType.CANCEL_TOP_AND_DELETE.name -> {
                binding.tvCancelTop.isVisible = true
                binding.tvDelete.isVisible = true
            }
            ButtonType.DELETE_AND_REPORT.name -> {
                binding.tvDelete.isVisible = true
                binding.tvReport.isVisible = true
            }
            ButtonType.TOP_AND_DELETE_AND_REPORT.name -> {
                binding.tvTop.isVisible = true
                binding.tvDelete.isVisible = true
                binding.tvReport.isVisible = true
            }
            ButtonType.CANCEL_TOP_AND_DELETE_AND_REPORT.name -> {
                binding.tvCancelTop.isVisible = true
                binding.tvDelete.isVisible = true
                binding.tvReport.isVisible = true
            }
        }
    }

    private fun registerListener() {
        binding.btnCancel.setOnClickListener(this)
        binding.tvCancelTop.setOnClickListener(this)
        binding.tvTop.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)
    }

    /**
     * Every registered view shares this handler, and the view id decides which callback runs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Cancel runs no callback but still reaches dismiss below.
            R.id.btn_cancel -> {}
            R.id.tv_cancel_top -> {
                cancelTopListener.invoke()
            }
            R.id.tv_top -> {
                topListener.invoke()
            }
            R.id.tv_delete -> {
                deleteListener.invoke()
            }
            R.id.tv_report -> {
                reportListener.invoke()
            }
            else -> return
        }
        // Reached only through the ids listed above, so the chosen callback runs before the sheet
        // closes.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before initView and registerListener, which both read it; it is
        // inflated from the fragment's context because there is no parent view yet.
        binding = DialogPostsMoreBinding.inflate(LayoutInflater.from(context))
        initView()
        registerListener()
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
        }
    }

    /**
     * Each setter returns this fragment so the calls chain after getInstance; the lambda is kept
     * only in this field, not in the arguments.
     */
    fun setCancelTopListener(cancelTopListener: () -> Unit): PostMoreMenuDialogFragment = apply {
        this.cancelTopListener = cancelTopListener
    }

    fun setTopListener(topListener: () -> Unit): PostMoreMenuDialogFragment = apply {
        this.topListener = topListener
    }

    fun setDeleteListener(deleteListener: () -> Unit): PostMoreMenuDialogFragment = apply {
        this.deleteListener = deleteListener
    }

    fun setReportListener(reportListener: () -> Unit): PostMoreMenuDialogFragment = apply {
        this.reportListener = reportListener
    }

}
