package com.pelritec.commune.model

import com.pelritec.commune.utils.DateUtil

/**
 * 文章实体
 */
data class ArticleModel(
    val id: String,//	id
    val category:String,//类型 列表ARTICLE，资料pdf
    val userId: String,//原文作者ID
    val name: String,//发布者昵称
    val description: String,//原文标题
    val content: String,//内容
    val thumbnails: MutableList<String> = mutableListOf(), //非必传	缩略图list
    val commentNum: Int,//评论数
    val publishTime: String,//发布时间
    var likes: MutableList<LikeModel>,//点赞头像需要显示
    val hotComments: MutableList<HotCommentModel>,//	热门评论
    val authorName: String,//原文作者名称
    val authorAvatar: String,//	原文作者头像
    val authorPosition: String,//原文作者名字右边显示
    val authorPositionType: Int,//原文作者标签类型
    val isCollected: Boolean,//收藏状态
    val isFollowed: Boolean,//关注 true显示 false 不显示
    val communeId : String,
    val shutUpEndTime : String,
    val shutUpStatus : String? = null,
    val channelId : String,//频道id
    val typeSort : Int,//0普通详情页样式 其他样式待确定
    val followStateEnum : String,// "未关注": "IS_NOT_FOLLOWED","已关注": "IS_FOLLOWED","与我互相关注"
    val postSortTypeEnums : String,
) {
    /**
     * Returns the raw publishTime string whenever parsing or formatting throws, so the caller
     * always gets displayable text and never an exception.
     */
    val pushTimeFormat: String get() {
        return try {
            // publishTime must be a whole-number string; an empty, decimal or non-numeric value
            // makes toLong throw, which falls back to the raw text.
            DateUtil.formatDateDifference(publishTime.toLong())
        }catch (e: Exception){publishTime}
    }
}
