/*
 * Type callback that returns the same layout for every item and position.
 */
package com.pelritec.commune.ui.activity

class LayoutTypeProvider1(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
