/*
 * Type callback that returns one fixed layout, regardless of the item and its position.
 */
package com.pelritec.commune.ui.activity

class LayoutTypeProvider6(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
