package com.pelritec.commune.model

/**
 * @Description: 版本检查结果
 * version 最新版本号；notUpdate 为 true 表示已是最新版本；
 * currentIsEnable 为 false 表示当前版本已停用，必须更新；content 更新说明；path 安装包下载地址
 */
data class CheckVersionModel(
    val version: String = "",
    val notUpdate: Boolean = false,
    val currentIsEnable: Boolean = true,
    val content: String? = null,
    val path: String? = null,
) {
    /**
     * 是否有新版本
     */
    fun hasNewVersion(): Boolean = !notUpdate
}
