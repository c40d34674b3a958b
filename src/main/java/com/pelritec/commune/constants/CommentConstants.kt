/*
 * Holds the two comment type strings, ARTICLE and COMMENT.
 */
package com.pelritec.commune.constants

/**
 * @Description: 评论相关常量
 */
object CommentConstants {
    /**
     * 评论类型
     */
    const val COMMENT_TYPE_ARTICLE = "ARTICLE"
    const val COMMENT_TYPE_COMMENT = "COMMENT"
}
