/*
 * Lists three group roles, each carrying a Chinese display label in role.
 */
package com.pelritec.commune.model

/**
 * 群角色枚举
 */
enum class RoleType(val role: String) {
    OWNER("房主"), ADMIN("管理员"), MEMBER("成员"),
}
