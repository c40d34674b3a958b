// Stand-in for StateLayout (com.drake.statelayout.StateLayout): a FrameLayout that shows its content or an empty/error/loading view.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/**
 * Its children are the content. The state views come from [StateConfig], are inflated once and
 * laid over the hidden content. A click on a retry id inside a state view shows loading again.
 */
open class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status = Status.CONTENT
        private set

    /** Whether the content has been shown at least once by [showContent]. */
    var loaded = false
        private set

    private val stateViews = HashMap<Status, View>()
    private val hiddenContent = HashMap<View, Int>()
    private var retryIds: IntArray = IntArray(0)
    private var onRefresh: (StateLayout.() -> Unit)? = null

    /** Called (on the next main-loop turn) by showLoading(refresh = true) and by retry clicks. */
    fun onRefresh(block: StateLayout.() -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun setRetryIds(vararg ids: Int): StateLayout {
        retryIds = ids
        stateViews.values.forEach(::bindRetry)
        return this
    }

    fun showLoading(refresh: Boolean = true) {
        show(Status.LOADING)
        if (refresh) post { onRefresh?.invoke(this) }
    }

    fun showEmpty() = show(Status.EMPTY)

    fun showError() = show(Status.ERROR)

    fun showContent() {
        loaded = true
        show(Status.CONTENT)
    }

    private fun layoutOf(state: Status) = when (state) {
        Status.LOADING -> StateConfig.loadingLayout
        Status.EMPTY -> StateConfig.emptyLayout
        Status.ERROR -> StateConfig.errorLayout
        Status.CONTENT -> 0
    }

    private fun show(state: Status) {
        status = state
        var stateView = stateViews[state]
        if (stateView == null && layoutOf(state) != 0) {
            stateView = LayoutInflater.from(context).inflate(layoutOf(state), this, false)
            stateViews[state] = stateView
            bindRetry(stateView)
            addView(stateView)
        }
        stateViews.forEach { (s, v) -> v.visibility = if (s == state) View.VISIBLE else View.GONE }
        if (stateView == null) showContentViews() else hideContentViews()
    }

    private fun bindRetry(stateView: View) {
        retryIds.forEach { id ->
            stateView.findViewById<View>(id)?.setOnClickListener { showLoading(refresh = true) }
        }
    }

    private fun hideContentViews() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child in stateViews.values || child in hiddenContent) continue
            hiddenContent[child] = child.visibility
            child.visibility = View.GONE
        }
    }

    private fun showContentViews() {
        hiddenContent.forEach { (child, visibility) -> child.visibility = visibility }
        hiddenContent.clear()
    }
}
