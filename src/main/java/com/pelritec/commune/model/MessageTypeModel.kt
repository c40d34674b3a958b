package com.pelritec.commune.model

/**
 * 关于我的消息分类的类型
 * @property type 消息的分类类型
 * @property name 消息的分类名称
 */
data class MessageTypeModel(
    val type: String,
    val name: String
)
