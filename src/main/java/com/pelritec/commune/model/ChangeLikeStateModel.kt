package com.pelritec.commune.model

/**
 * 点赞修改状态 实体
 */
data class ChangeLikeStateModel(
    val id: String,//	点赞目标类型的id，例如如果是文章，id就是文章的id
    val targetUserId: String,//评论所属人id
    var targetType: String,//ARTICLE 看 LComPostLikeTargetTypeEnums 枚举
    var likeType: String,//POST评论 REPLY回复
    var likeAction: String,//点赞动作，如果是点击操作，传LIKE，取消点赞动作传NOT_LIKE
)
