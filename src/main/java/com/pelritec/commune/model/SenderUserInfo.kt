package com.pelritec.commune.model

/**
 * @Description 评论者信息
 */
data class SenderUserInfo(
    val id: String,
    val name: String,
    val avatar: String,
    val description: String,
    val ctime: String,
    val mtime: String
)
