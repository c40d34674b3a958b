package com.pelritec.commune.model

/**
 * Mute state of a member: one global setting plus per-room mutes.
 */
data class MemberShutUpInfoModel(
    val gloabalShutUpInfo: GlobalShutUpInfo,//	全局禁言信息
    val shutUpByRoomCount: Int,//	int	被禁言的直播间数量
    val shutUpRoomVoList: List<ShutUpRoom>,//	List	被禁言的直播间信息
)
