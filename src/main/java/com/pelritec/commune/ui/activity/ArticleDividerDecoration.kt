/*
 * Configures the list divider: 10 dp thick, in divider_color, and added for the comment layout
 * type.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.R
import com.pelritec.commune.expand.getDp
import com.drake.brv.DefaultDecoration

object ArticleDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(10.getDp())
        divider.setColorRes(R.color.divider_color)
        divider.addType(R.layout.item_article_comment)
    }
}
