// Stand-in for BRV (com.drake.brv.PageRefreshLayout): paged refresh/load-more on the real SmartRefreshLayout, content wrapped in a StateLayout.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.drake.statelayout.Status
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * [index] is the page to load: reset to 1 before each refresh; [addData] moves it on, callers that
 * page themselves change it in their onLoadMore block. The first [autoRefresh] (or [refresh]
 * while the content is not shown) goes through the StateLayout's loading view; later ones pull
 * the header down.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    var index = 1

    /** The StateLayout around the content child (made in onFinishInflate). */
    var stateLayout: StateLayout? = null
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = notifyRefresh()

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val block = onLoadMore
                if (block == null) finishLoadMoreWithNoMoreData() else block()
            }
        })
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    private fun notifyRefresh() {
        index = 1
        onRefresh?.invoke(this)
    }

    override fun onFinishInflate() {
        // The content child (the one that is no header or footer) moves into a StateLayout.
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val position = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(position)
            stateLayout = StateLayout(context).apply {
                addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                onRefresh { notifyRefresh() }
            }
            addView(stateLayout, position, params)
        }
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        // Classic header and footer unless the app installed default creators.
        if (refreshHeader == null && sHeaderCreator == null) setRefreshHeader(ClassicsHeader(context))
        if (refreshFooter == null && sFooterCreator == null) setRefreshFooter(ClassicsFooter(context))
        super.onAttachedToWindow()
    }

    private val contentShown: Boolean
        get() = stateLayout.let { it == null || (it.loaded && it.status == Status.CONTENT) }

    override fun autoRefresh(): Boolean {
        if (!contentShown) {
            showLoading()
            return true
        }
        return super.autoRefresh()
    }

    /** Reloads page 1: loading view while the content is not shown, else the header (or directly when refresh is off). */
    fun refresh() {
        if (!contentShown) showLoading()
        else if (!autoRefresh() && state == RefreshState.None) notifyRefresh()
    }

    /** Ends the running refresh or load-more; a success shows the content, [hasMore] false shows "no more data". */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (success) stateLayout?.showContent()
        finishSpinner(success, hasMore)
    }

    private fun finishSpinner(success: Boolean, hasMore: Boolean) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(0, success, !hasMore)
            RefreshState.Loading -> finishLoadMore(0, success, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
    }

    fun showContent(hasMore: Boolean = true) = finish(true, hasMore)

    fun showEmpty() {
        stateLayout?.showEmpty()
        finishSpinner(true, false)
    }

    fun showError() {
        stateLayout?.showError()
        finishSpinner(false, false)
    }

    /** Shows the loading view; with [refresh], page 1 is loaded through the onRefresh block. */
    fun showLoading(refresh: Boolean = true) {
        val states = stateLayout
        if (states != null) states.showLoading(refresh) else if (refresh) post { notifyRefresh() }
    }

    private fun findRecyclerView(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecyclerView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Page 1 replaces the adapter's models (empty: [showEmpty]), later pages are appended; then
     * [index] moves on and [hasMore] decides whether load-more stays on.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: findRecyclerView(stateLayout ?: this)?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout has no RecyclerView with a BindingAdapter")
        val firstPage = index == 1
        if (firstPage) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        val more = target.hasMore(data)
        index += 1
        if (firstPage) showContent(more) else finish(true, more)
    }
}
