package com.pelritec.commune.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 频道未读数(首页轮询后通过 Bundle 传给社区页)
 */
@Parcelize
data class ChannelUnReadNumModel(
    val channelId: String,//频道id
    val unReadNum: Int = 0,//未读数量
) : Parcelable
