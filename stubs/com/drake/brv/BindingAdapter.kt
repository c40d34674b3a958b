// Stand-in for BRV (com.drake.brv): a RecyclerView adapter whose item types are layouts chosen by model class.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand

@Suppress("UNCHECKED_CAST")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout chooser; the chosen layout id is the item view type. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    inline fun <reified M : Any> addType(layout: Int) {
        typePool[M::class.javaObjectType] = { layout }
    }

    inline fun <reified M : Any> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.javaObjectType] = block as Any?.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        // Clicks reach the block as soon as they happen in this stub. BRV's onClick throttles
        // repeated clicks, and onFastClick is its unthrottled form.
        ids.forEach { clickListeners[it] = block }
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block = block)

    fun onLongClick(vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { longClickListeners[it] = block }
    }

    // <editor-fold desc="models, headers, footers">
    private var _models: ArrayList<Any?>? = null

    /** The list rows (headers and footers not included); a non-ArrayList is copied. */
    var models: List<Any?>?
        get() = _models
        set(value) {
            _models = when (value) {
                null -> null
                is ArrayList<*> -> value as ArrayList<Any?>
                else -> ArrayList(value)
            }
            _models?.let { flatten(it) }
            notifyDataSetChanged()
        }

    /** The models as a mutable list (created empty when there are none); changes need a notify. */
    val mutable: MutableList<Any?>
        get() = _models ?: ArrayList<Any?>().also { _models = it }

    val modelCount: Int get() = _models?.size ?: 0

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val added = ArrayList(models).also { flatten(it) }
        val current = _models
        if (current == null) {
            _models = added
            notifyDataSetChanged()
            return
        }
        val at = if (index < 0 || index > current.size) current.size else index
        current.addAll(at, added)
        if (animation) notifyItemRangeInserted(headerCount + at, added.size) else notifyDataSetChanged()
    }

    var headers: MutableList<Any?> = ArrayList()
    val headerCount: Int get() = headers.size

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > headers.size) headers.size else index
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    fun clearHeader(animation: Boolean = false) {
        val count = headers.size
        if (count == 0) return
        headers.clear()
        if (animation) notifyItemRangeRemoved(0, count) else notifyDataSetChanged()
    }

    var footers: MutableList<Any?> = ArrayList()
    val footerCount: Int get() = footers.size

    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        if (animation) notifyItemInserted(headerCount + modelCount + at) else notifyDataSetChanged()
    }

    fun clearFooter(animation: Boolean = false) {
        val count = footers.size
        if (count == 0) return
        footers.clear()
        if (animation) notifyItemRangeRemoved(headerCount + modelCount, count) else notifyDataSetChanged()
    }

    /** The model at an adapter position (headers first, then models, then footers). */
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> _models!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    /** Puts the visible sublists of expanded items right after them. */
    private fun flatten(list: MutableList<Any?>) {
        var i = 0
        while (i < list.size) {
            val item = list[i]
            if (item is ItemExpand) {
                item.itemGroupPosition = i
                if (item.itemExpand) item.itemSublist?.takeIf { it.isNotEmpty() }?.let { list.addAll(i + 1, it) }
            }
            i++
        }
    }

    private fun visibleSubCount(item: ItemExpand): Int =
        item.itemSublist.orEmpty().sumOf { 1 + if (it is ItemExpand && it.itemExpand) visibleSubCount(it) else 0 }
    // </editor-fold>

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val type: Class<*>? = model?.javaClass
        val chooser = type?.let { typePool[it] ?: typePool.entries.firstOrNull { (key, _) -> key.isAssignableFrom(it) }?.value }
            ?: throw NoSuchElementException("No addType for ${type?.name} at position $position")
        return chooser(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        longClickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener { holder.block(id); true }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundPosition = position
        holder.model = getModel<Any?>(position)
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var boundPosition = RecyclerView.NO_POSITION

        /** The model this holder was last bound to. */
        var model: Any? = null
            internal set

        val context: Context get() = itemView.context

        /** Position among the models (headers not counted). */
        val modelPosition: Int
            get() = (bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: boundPosition) - headerCount

        @JvmName("getModelAs")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V =
            itemView.findViewById(id) ?: throw NoSuchElementException("No view with id $id in this item")

        /** Shows or hides the sublist of this holder's [ItemExpand] model. */
        fun expandOrCollapse() {
            // This stub toggles only the holder's own item, takes no arguments and returns
            // nothing. BRV's expandOrCollapse also takes scrollTop and depth and returns the
            // number of rows it changed.
            val item = model as? ItemExpand ?: return
            val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: boundPosition
            val index = position - headerCount
            val list = mutable
            if (item.itemExpand) {
                val count = visibleSubCount(item)
                repeat(count) { list.removeAt(index + 1) }
                item.itemExpand = false
                notifyItemRangeRemoved(position + 1, count)
            } else {
                val sub = ArrayList(item.itemSublist.orEmpty()).also { flatten(it) }
                list.addAll(index + 1, sub)
                item.itemExpand = true
                notifyItemRangeInserted(position + 1, sub.size)
            }
            notifyItemChanged(position)
        }
    }
}
