/*
 * Layout-type callback that ignores both arguments and always returns the layout id given at
 * construction.
 */
package com.pelritec.commune.ui.activity

class ArticleInlineLayoutTypeNull (private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(any: Any, position: Int): Int {
        return layout
    }
}
