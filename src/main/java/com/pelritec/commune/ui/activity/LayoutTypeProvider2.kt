/*
 * Type callback that gives one fixed layout, ignoring both the item and its position.
 */
package com.pelritec.commune.ui.activity

class LayoutTypeProvider2(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
