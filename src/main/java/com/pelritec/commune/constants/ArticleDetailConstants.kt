/*
 * String constants for article screens: detail type values, event names for the collect, like and
 * delete actions, and keys for passing an article id and a like list.
 */
package com.pelritec.commune.constants

/**
 * @Description: 文章相关常量
 */
object ArticleDetailConstants {
    /**
     * 文章详情类型
     */
    const val ARTICLE_DETAIL_TYPE_DEFAULT = "DEFAULT"
    const val ARTICLE_DETAIL_TYPE_TOP = "TOP"

    /**
     * 工具类事件
     */
    const val EVENT_ARTICLE_COLLECT = "event_article_collect"
    const val EVENT_ARTICLE_LIKE = "event_article_like"
    const val EVENT_ARTICLE_DELETE = "event_article_delete"

    /**
     * String
     */
    const val KEY_STRING_ARTICLE_ID = "key_string_article_id"

    /**
     * Parcelable
     */
    const val KEY_PARCELABLE_LIST_LIKE = "key_parcelable_list_like"
}
