package com.pelritec.commune.model

/**
 * 收藏的社区帖子模型
 */
data class CollectedPostModel(
    val id: String, val communeUserId: String, //收藏记录表ID,用户ID
    val domainId: String, val type: String, //帖子ID，帖子类型
    val ctime: String, val mtime: String, //帖子创建，修改时间
    val domain: ChannelPostModel  //帖子对象
)
