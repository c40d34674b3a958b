package com.pelritec.commune.model

/**
 * Every count defaults to 0 when not given to the constructor.
 */
data class MessageCountModel constructor(
    val notification: Int = 0,//	int	通知数
    val comments: Int= 0,//	int	评论数
    val mentions: Int= 0,//	int	@提到数
    val follow: Int= 0,//	int	关注数
    val likes: Int= 0 //	int	点赞数
)
