/*
 * Pairs a role with a count of members holding it.
 */
package com.pelritec.commune.model

data class MemberRoleModel(
    val type: RoleType = RoleType.MEMBER,// 身份
    var memberCount: Int = 0// 数量
)
