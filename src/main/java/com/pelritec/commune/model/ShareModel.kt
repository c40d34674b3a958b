/*
 * Immutable share payload holding the link, image, title and body text for one share action.
 */
package com.pelritec.commune.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so an instance can be passed in an Intent or Bundle.
 */
@Parcelize
data class ShareModel(
    val shareUrl: String,//分享路径
    val shareImageUrl: String,//分享图片路径
    val shareTitle: String,//分享标题
    val shareContent: String//分享内容
):Parcelable
