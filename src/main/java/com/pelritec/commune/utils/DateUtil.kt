/*
 * Formats timestamps as dates and as Chinese relative-time labels. The Long overload of
 * formatDateDifference formats first and then parses the string again with a fixed pattern, so
 * both steps must agree.
 */
package com.pelritec.commune.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {

    @SuppressLint("SimpleDateFormat")
    fun dateFormat(timestamp: Long, timeFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
        // This uses the device's default time zone and locale. A new formatter is built on each
        // call, so no instance is shared between threads.
        return SimpleDateFormat(timeFormat).format(Date(timestamp))
    }

    fun formatDateDifference(timestamp: Long, timeFormat: String = "yyyy-MM-dd HH:mm:ss"): String {
        // timeFormat must produce text that parses as "yyyy-MM-dd HH:mm:ss", or parse throws
        // ParseException. The round trip also drops milliseconds.
        return formatDateDifference(dateFormat(timestamp, timeFormat))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateDifference(time: String): String {

        val now = Calendar.getInstance()
        //当前时间
        now.setTime(Date())

        val then = Calendar.getInstance()
        //获得指定的时间
        val createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)
        then.setTime(createTime)
        if (now.before(then)) {
            // A time in the future is returned unchanged.
            return time
        }
        // 相距多少秒
        val dif: Long = (now.getTimeInMillis() - then.getTimeInMillis()) / 1000
        if (dif < 60) {
            //不到一分钟
            return "刚刚"
        } else if (dif < 3600) {
            //不到一小时
            return "${dif / 60}分钟前"
        } else if (dif < 3600 * 24) {
            //不到一天
            return "${dif / 60 / 60}小时前"
        } else if (dif < 3600 * 24 * 30) {
            //不到一个月
            return "${dif / 60 / 60 / 24}天前"
        } else {
            // From 30 days on, an absolute month and day is shown, with the year added only when
            // it differs from the current year.
            return "${
                if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    ""
                } else {
                    "${then.get(Calendar.YEAR)}年"
                }
            }${then.get(Calendar.MONTH) + 1}月${then.get(Calendar.DAY_OF_MONTH)}日"
        }
    }

    fun formatEndDate(timestamp: Long): String? {
        val now = System.currentTimeMillis()
        // Returns null once the end time has passed.
        if (now > timestamp) {
            return null
        }
        //相差秒数
        val second = (timestamp - now) / 1000
        val hour = second / 60 / 60
        // Hours are truncated, so anything under 2 hours left shows "1小时" (90 minutes gives 1). 3
        // h 59 min gives "3小时".
        if (hour > 1) {
            return "${hour}小时"
        } else {
            return "1小时"
        }
    }

}
