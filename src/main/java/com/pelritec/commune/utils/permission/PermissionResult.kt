package com.pelritec.commune.utils.permission

/**
 * 权限请求的结果
 */
sealed class PermissionResult {

    /** 所请求的权限全部已授予 */
    object Grant : PermissionResult()

    /** 有权限被拒绝, 但还可以向用户说明后再次请求 */
    class Rationale(val permissions: Array<String>) : PermissionResult()

    /** 有权限被拒绝且不再询问, 只能到系统设置中开启 */
    class Deny(val permissions: Array<String>) : PermissionResult()
}
