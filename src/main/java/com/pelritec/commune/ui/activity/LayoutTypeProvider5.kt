/*
 * Type callback that always returns its stored layout and ignores both of its arguments.
 */
package com.pelritec.commune.ui.activity

class LayoutTypeProvider5(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(item: Any, position: Int): Int = layout
}
