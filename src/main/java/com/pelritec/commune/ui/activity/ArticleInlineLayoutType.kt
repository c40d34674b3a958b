/*
 * Layout-type callback that ignores the model and position and always returns the layout id it was
 * built with.
 */
package com.pelritec.commune.ui.activity

class ArticleInlineLayoutType(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(any: Any, position: Int): Int {
        return layout
    }
}
