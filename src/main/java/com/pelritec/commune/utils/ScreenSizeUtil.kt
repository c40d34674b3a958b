package com.pelritec.commune.utils

import android.content.Context

/**
 * @Description: 屏幕尺寸工具
 */
object ScreenSizeUtil {

    /**
     * 屏幕高度(px)
     */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
