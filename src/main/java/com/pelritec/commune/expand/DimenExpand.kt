package com.pelritec.commune.expand

import android.content.res.Resources
import android.util.TypedValue

/**
 * @Description: 尺寸换算扩展：dp、sp 转 px(按系统屏幕密度)
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )

val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics
    )

// The getter of Int.dp is getDp(int) on the JVM, so both getDp functions take other JVM names.

/**
 * dp 转 px，如 getDp(10)
 */
@JvmName("dpToPx")
fun getDp(value: Int): Int = value.dp

/**
 * dp 转 px，如 10.getDp()
 */
@JvmName("intDpToPx")
fun Int.getDp(): Int = this.dp
