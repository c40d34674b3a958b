// Stand-in for BRV (com.drake.brv.DefaultDecoration): gaps between RecyclerView items, optionally painted with a colour or drawable.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var size = 1
    private var sizeSet = false
    private var drawable: Drawable? = null
    private var orientationSet = false
    private var typePool: Set<Int>? = null
    private var onEnabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    /** Also draw the divider before the first row (GRID: and along the outer edges). */
    @JvmField
    var startVisible = false

    /** Also draw the divider after the last row. */
    @JvmField
    var endVisible = false

    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    /** Unset, it follows the layout manager: lines between rows, or between columns in a horizontal list. */
    var orientation = DividerOrientation.HORIZONTAL
        set(value) {
            field = value
            orientationSet = true
        }

    /** Divider thickness: pixels, or dp when [dp] is true. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
        sizeSet = true
    }

    fun setDrawable(drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)
    }

    fun setColorRes(colorRes: Int) {
        drawable = ColorDrawable(ContextCompat.getColor(context, colorRes))
    }

    /** Dividers only for items of these layouts. */
    fun addType(vararg layouts: Int) {
        typePool = (typePool ?: emptySet()) + layouts.toSet()
    }

    /** Dividers only for items for which [block] returns true. */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        onEnabled = block
    }

    private fun thickness(): Int {
        if (sizeSet) return size
        val d = drawable ?: return size
        val intrinsic = if (effectiveOrientation(null) == DividerOrientation.VERTICAL) d.intrinsicWidth else d.intrinsicHeight
        return if (intrinsic > 0) intrinsic else size
    }

    private fun effectiveOrientation(parent: RecyclerView?): DividerOrientation {
        if (orientationSet || parent == null) return orientation
        val lm = parent.layoutManager
        return if (lm is LinearLayoutManager && lm !is GridLayoutManager && lm.orientation == RecyclerView.HORIZONTAL) {
            DividerOrientation.VERTICAL
        } else DividerOrientation.HORIZONTAL
    }

    private fun enabled(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) ?: return false
        typePool?.let { if (holder.itemViewType !in it) return false }
        val block = onEnabled ?: return true
        return (holder as? BindingAdapter.BindingViewHolder)?.block() ?: false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !enabled(view, parent)) return
        val count = parent.adapter?.itemCount ?: 0
        val s = thickness()
        val first = position == 0
        val last = position == count - 1
        when (effectiveOrientation(parent)) {
            DividerOrientation.HORIZONTAL -> {
                if (first && startVisible) outRect.top = s
                if (!last || endVisible) outRect.bottom = s
            }
            DividerOrientation.VERTICAL -> {
                if (first && startVisible) outRect.left = s
                if (!last || endVisible) outRect.right = s
            }
            DividerOrientation.GRID -> {
                val lm = parent.layoutManager as? GridLayoutManager
                val span = lm?.spanCount ?: 1
                val lookup = lm?.spanSizeLookup
                val column = lookup?.getSpanIndex(position, span) ?: 0
                val row = lookup?.getSpanGroupIndex(position, span) ?: position
                val lastRow = lookup?.getSpanGroupIndex(count - 1, span) ?: (count - 1)
                // In this stub, startVisible also draws the outer left, right and top edges of a
                // grid. BRV keeps those grid edges under a separate includeVisible flag.
                if (startVisible) {
                    // outer edges too: every column keeps the same width
                    outRect.left = s - column * s / span
                    outRect.right = (column + 1) * s / span
                    if (row == 0) outRect.top = s
                } else {
                    outRect.left = column * s / span
                    outRect.right = s - (column + 1) * s / span
                }
                if (row != lastRow || endVisible) outRect.bottom = s
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val insets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(insets, child, parent, state)
            if (insets.left == 0 && insets.top == 0 && insets.right == 0 && insets.bottom == 0) continue
            val l = child.left + child.translationX.toInt()
            val t = child.top + child.translationY.toInt()
            val r = child.right + child.translationX.toInt()
            val b = child.bottom + child.translationY.toInt()
            fun band(left: Int, top: Int, right: Int, bottom: Int) {
                if (right <= left || bottom <= top) return
                d.setBounds(left, top, right, bottom)
                d.draw(canvas)
            }
            band(l - insets.left, t - insets.top, l, b + insets.bottom)
            band(l, t - insets.top, r, t)
            band(r, t - insets.top, r + insets.right, b + insets.bottom)
            band(l, b, r, b + insets.bottom)
        }
    }
}
