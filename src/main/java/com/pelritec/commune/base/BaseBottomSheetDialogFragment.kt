/*
 * Opens subclass sheets fully expanded by setting the behavior state on each start.
 */
package com.pelritec.commune.base

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * @Description: 底部弹窗 Fragment 基类
 * 子类在 onCreateDialog 中先调用 super.onCreateDialog()，再 setContentView(binding.root)
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        // If dialog is null or is not a BottomSheetDialog, the as? cast gives null and the state
        // is left alone.
        super.onStart()
        // 弹出时完全展开，内容较高时不停在半屏
        (dialog as? BottomSheetDialog)?.let { it.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
