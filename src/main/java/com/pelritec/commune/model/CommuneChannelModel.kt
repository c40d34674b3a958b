/*
 * Describes one community channel in a list and derives display values from its raw fields.
 * channelTypeId picks BBS or WeChat public-account behavior for the subtitle and icon, type picks
 * the link, and a missing position means CENTER.
 */
package com.pelritec.commune.model

import android.text.TextUtils
import com.pelritec.commune.R

/**
 * 社区频道
 */
class CommuneChannelModel(
        // 频道名称;
        val channelName: String,
        // 频道id; 如果是微信公众号，就是公众号id;
        val channelId: String,
        // 频道类型id;
        val channelTypeId: String,
        // top_icon的id，值为：1/2/3/4;
        val iconTypeId: String,
        // 频道简介;
        val channelIntroduce: String?,
        // 最近更新的作者，用于显示在社区列表，（仅在BBS频道时有值）;
        val latestAuthor: String?,
        // 最近更新时的帖子名称，用于显示在社区列表，（仅在BBS频道时有值）;
        val latestNews: String?,
        // 未读数量;
        var unReadNum: Int = 0,
        // 微信公众号的的url，跳转时用;
        val contentLink: String?,
        // 微信公众号的头像;
        val contentPic: String?,

        val type: String?,
        // 频道在列表中的位置;
        var itemPosition: ItemPositionEnum?,

        var isSee: Boolean? = false   //是否已查看该频道
) {


    /**
     * Only a BBS channel with both latestAuthor and latestNews non-empty shows them joined, e.g.
     * "A" and "B" give "A:B"; otherwise the introduction, which may be null.
     */
    val explainText: String?
        get() = when {
            this.isBBSCommune && !TextUtils.isEmpty(latestAuthor) && !TextUtils.isEmpty(latestNews) -> "$latestAuthor:$latestNews"
            else -> channelIntroduce
        }

    /**
     * Types 1002 and 1003 get fixed icons whatever iconTypeId is; other channels map iconTypeId 1
     * to 4, and any other value falls back to the BBS icon.
     */
    val iconResId: Int
        get() = when {
            channelTypeId == "1002" -> R.drawable.bbs_normal_ic
            channelTypeId == "1003" -> R.drawable.wechat_commune_ic
            else -> when (iconTypeId) {
                "1" -> R.drawable.voice_normal_ic
                "2" -> R.drawable.communication_normal_ic
                "3" -> R.drawable.student_normal_ic
                "4" -> R.drawable.party_normal_ic
                else -> R.drawable.bbs_normal_ic
            }
        }

    /**
     * type "1" returns contentPic and "2" returns contentLink; a null field or any other type
     * gives "", never null.
     */
    val linkUrl: String get() {
        return when (type) {
            "1" -> contentPic ?: ""
            "2" -> contentLink ?: ""
            else -> ""
        }
    }

    /**
     * Non-null view of itemPosition, defaulting to CENTER when unset.
     */
    val position: ItemPositionEnum get() {
        return itemPosition ?: ItemPositionEnum.CENTER
    }

    // 是否是BBS论坛类型;
    val isBBSCommune: Boolean
        get() = channelTypeId == "1002"

    // 是否是微信公众号类型;
    val isWechatCommune: Boolean
        get() = channelTypeId == "1003"

}
