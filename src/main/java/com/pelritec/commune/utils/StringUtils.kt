/*
 * Text helpers: "abcdef".limitLength(3) gives "abc...". "150".maxNumber(99) gives "99+", and text
 * that is not an integer comes back unchanged.
 */
package com.pelritec.commune.utils

fun String.limitLength(length: Int):String{
    return when(this.length) {
        0 -> ""
        else -> {
            if (this.length > length) {
                this.substring(0, length) + "..."
            } else this
        }
    }
}

fun String.maxNumber(max:Int):String{
    return try {
        if(this.toInt()>max){
            max.toString()+"+"
        }else
            this
    } catch (e: Exception) {
        this
    }
}
