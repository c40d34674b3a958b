package com.pelritec.commune.utils

/**
 * The characters & < > " contain no regex metacharacters, so toRegex matches them literally.
 */
object XSSUtil {
    /**
     * 转义文本为 XSS 文本
     */
    fun encodeXSSText(content: String): String {
        var str = content
        str = str.replace("&".toRegex(), "&amp;")
        str = str.replace("<".toRegex(), "&lt;")
        str = str.replace(">".toRegex(), "&gt;")
        str = str.replace("\"".toRegex(), "&quot;")
        return str
    }

    /**
     * 解码 XSS 文本为正常文本
     */
    fun decodeXSSText(content: String): String {
        // Reverses only the four entities that encodeXSSText produces.
        var str = content
        str = str.replace("&lt;".toRegex(), "<")
        str = str.replace("&gt;".toRegex(), ">")
        str = str.replace("&quot;".toRegex(), "\"")
        str = str.replace("&amp;".toRegex(), "&")
        return str
    }
}
