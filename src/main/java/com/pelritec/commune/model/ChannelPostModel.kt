/*
 * Holds one post in the channel, following or favorites lists, and turns raw author and time
 * fields into display values. isLabelVisible decides nameColor, labelBgDrawable picks a background
 * from the same position type, and pushTimeFormat turns the millisecond string into relative text.
 * As a Parcelable, the whole object, lists included, can be put in a Bundle.
 */
package com.pelritec.commune.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.pelritec.commune.R
import com.pelritec.commune.utils.DateUtil
import kotlinx.parcelize.Parcelize

/**
 * @Description: 频道帖子列表的帖子(频道、关注、收藏列表)
 * Parcelable：置顶帖子通过 Bundle 传给 ChannelPostListActivity
 */
@Parcelize
data class ChannelPostModel(
    val id: String = "",//帖子id
    val description: String? = null,//标题
    val thumbnails: MutableList<String> = mutableListOf(),//缩略图
    var likes: MutableList<LikeModel> = mutableListOf(),//表态：0 LIKE，1 NOTLIKE，2 QUESTION
    val hotComments: List<HotCommentModel?>? = null,//热门评论
    val commentNum: Int = 0,//评论数
    val isTop: Boolean = false,//是否置顶
    val authorAvatar: String? = null,//作者头像
    val authorName: String? = null,//作者名称
    val authorPosition: String? = null,//作者名字右边显示的标签
    val authorPositionType: Int = 0,//作者标签类型：10 管理员，20 社长，显示标签
    val publishTime: String = "",//发布时间(毫秒)
) : Parcelable {

    /**
     * 作者是否显示标签(管理员、社长)
     */
    val isLabelVisible: Boolean
        get() = authorPositionType == 10 || authorPositionType == 20

    /**
     * 作者名称颜色：有标签的用主题色
     */
    @get:ColorRes
    val nameColor: Int
        get() = if (isLabelVisible) R.color.theme_color else R.color.commonGrey2

    /**
     * 标签背景：社长、管理员各一种，其他没有
     */
    @get:DrawableRes
    val labelBgDrawable: Int?
        get() = when (authorPositionType) {
            // Types 20 and 10 are the same two values that make isLabelVisible true; every other
            // type gives null, so callers must allow for no background.
            20 -> R.drawable.bg_member_label_owner
            10 -> R.drawable.bg_member_label_member
            else -> null
        }

    /**
     * 发布时间的相对格式，解析失败时返回原始值
     */
    val pushTimeFormat: String
        get() = try {
            // toLong throws on blank or non-numeric text, and DateUtil may throw too; the catch
            // covers any Exception from either.
            DateUtil.formatDateDifference(publishTime.toLong())
        } catch (e: Exception) {
            publishTime
        }
}
