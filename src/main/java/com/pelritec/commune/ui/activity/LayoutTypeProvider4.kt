/*
 * Type callback that gives every item, at any position, the same layout.
 */
package com.pelritec.commune.ui.activity

class LayoutTypeProvider4(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
