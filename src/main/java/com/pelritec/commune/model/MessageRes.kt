package com.pelritec.commune.model

/**
 * 关于我的消息列表返回数据类
 */
data class MessageRes(
    //自己的或者文章的UserId
    val userId: String,
    //消息发送的时间
    val publishTime: String,
    //消息ID主键
    val messageId: String,
    //消息内容
    val messageContent: String,
    //消息状态
    val messageStatus: String,
    //消息类型
    val messageType: String,
    //消息关联的文章ID
    val articleId: String,
    //消息关联的ID
    val originalId: String,
    //级联实体的状态信息
    val originalStatus: String,
    //级联实体的类型信息
    val originalType: String,
    //级联实体的展示类型
    val originalShowType: String,
    //原文信息
    val originalContent: String
)
