package com.pelritec.commune.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @Description 分享模型
 */
@Parcelize
data class ShareAppModel(
    val shareTitle: String,
    val shareDes: String,
    val shareIcon: Int,
    val shareUrl: String,
) : Parcelable
