/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums a
 * recursive walk over both directories and formats the byte total with getFormatSize.
 * clearAllCache removes every child entry of each directory. The external directory is skipped
 * wherever it is null.
 */
package com.pelritec.commune.utils

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Description: 缓存大小计算与清除(内部缓存目录和外部缓存目录)
 */
object DataCleanManagerUtils {

    /**
     * 缓存总大小，格式如 "0K"、"12.5KB"、"3.2MB"
     */
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        context.externalCacheDir?.let { size += getFolderSize(it) }
        return getFormatSize(size.toDouble())
    }

    /**
     * 清除内部和外部缓存目录里的全部文件(目录本身保留)
     */
    fun clearAllCache(context: Context) {
        deleteDirContent(context.cacheDir)
        context.externalCacheDir?.let { deleteDirContent(it) }
    }

    private fun deleteDirContent(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The walk is recursive. A file adds its length and a directory adds the sum of its children.
     * A missing path, or a directory whose listFiles returns null, counts as 0.
     */
    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /**
     * Each step divides by 1024 and stops at the first unit whose value is at least 1. For
     * example, 1536 bytes gives 1.5, shown as "1.50KB", and anything under 1024 bytes gives "0K".
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0K"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return format(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return format(megaByte) + "MB"
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) return format(gigaByte) + "GB"
        return format(teraBytes) + "TB"
    }

    /**
     * BigDecimal(double) keeps the exact binary value. HALF_UP then rounds it to two decimals, and
     * toPlainString avoids exponent notation.
     */
    private fun format(value: Double): String =
        BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
