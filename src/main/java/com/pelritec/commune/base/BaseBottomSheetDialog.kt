/*
 * Adds a chainable switch, set straight on the dialog's BottomSheetBehavior, for whether the user
 * can drag the sheet.
 */
package com.pelritec.commune.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * @Description: 底部弹窗基类
 */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * 是否可以下拉关闭；返回弹窗本身，便于链式调用 .setDraggable(false).show()
     */
    fun setDraggable(draggable: Boolean): BaseBottomSheetDialog {
        behavior.isDraggable = draggable
        return this
    }
}
