/*
 * Type callback that returns the layout it was built with, whatever the item or position.
 */
package com.pelritec.commune.ui.activity

class LayoutTypeProvider3(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
