package com.pelritec.commune.model

import com.drake.brv.item.ItemExpand

/**
 * 分组实体
 */
class CommuneGroupModel(
    val groupName: String,
    var channels: List<CommuneChannelModel>,
    override var itemGroupPosition: Int = 0,
    override var itemExpand: Boolean = true,
    override var itemSublist: List<Any?>? = channels
) : ItemExpand
