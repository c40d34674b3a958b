// Stand-in for BRV (com.drake.brv.item): a model whose sublist BindingAdapter shows after it while expanded.
package com.drake.brv.item

interface ItemExpand {
    /** Index of this item in the adapter's models when they were last set. */
    var itemGroupPosition: Int

    /** Whether [itemSublist] is shown right after this item. */
    var itemExpand: Boolean

    var itemSublist: List<Any?>?
}
