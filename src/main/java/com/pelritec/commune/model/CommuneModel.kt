package com.pelritec.commune.model

import com.drake.brv.item.ItemDrag

/**
 * 频道(公社)
 *
 */
data class CommuneModel(
    val id: String,
    val name: String,
    val cover: String,
    val logo: String,
    val introduce: String?,

    val joined: Boolean = false,

    val sort: Int = 1,

    var unread: Boolean = false,
    override var itemOrientationDrag: Int = 0,
    var isShowBorder : Boolean = false
) : ItemDrag
