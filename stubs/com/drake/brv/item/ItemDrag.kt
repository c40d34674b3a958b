// Stand-in for BRV (com.drake.brv.item): a model that may be dragged; the value holds the allowed drag directions.
package com.drake.brv.item

interface ItemDrag {
    /** Allowed drag directions as ItemTouchHelper flags (0 = not draggable). */
    var itemOrientationDrag: Int
}
