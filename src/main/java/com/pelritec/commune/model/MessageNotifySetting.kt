package com.pelritec.commune.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 消息推送设置
 */
@Parcelize
data class MessageNotifySetting(
    var isShowComments: Boolean = true,
    var isShowFollow: Boolean = true,
    var isShowLikes: Boolean = true,
): Parcelable
