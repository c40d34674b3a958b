/*
 * Watches a view's global layouts to detect when the soft keyboard opens or closes. It registers
 * itself on the view tree as soon as it is constructed.
 */
package com.pelritec.commune.utils

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.pelritec.commune.App

//时刻监听键盘是否显示
class SoftKeyBoardStateHelper(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    private var softKeyBoardStateListener: SoftKeyboardStateListener? = null

    private var isSoftOpen = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }



    override fun onGlobalLayout() {
        val height = ScreenSizeUtil.getScreenHeight(App.instance)
        val visibleRect = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleRect)
        // The hidden height is the root view's height minus the visible window frame. With a 2400
        // px screen, a 900 px keyboard exceeds the 800 px one-third threshold and counts as open.
        val rootInvisibleHeight = rootView.rootView.height - (visibleRect.bottom-visibleRect.top)
        // isSoftOpen makes each callback fire once per change, not on every layout pass.
        if (!isSoftOpen && rootInvisibleHeight>height/3){
            isSoftOpen = true
            softKeyBoardStateListener?.onSoftKeyboardOpened()
            Log.e("Alex", "onGlobalLayout: 软键盘展示" )
        }else if (isSoftOpen && rootInvisibleHeight<height/3){
            isSoftOpen = false
            softKeyBoardStateListener?.onSoftKeyboardClosed()
            Log.e("Alex", "onGlobalLayout: 软键盘隐藏" )
        }
    }

    fun setSoftKeyboardStateListener(softKeyBoardStateListener: SoftKeyboardStateListener) {
        this.softKeyBoardStateListener = softKeyBoardStateListener
    }

    interface SoftKeyboardStateListener {
        /**
         * 键盘展示
         */
        fun onSoftKeyboardOpened()

        /**
         * 键盘隐藏
         */
        fun onSoftKeyboardClosed()
    }
}
