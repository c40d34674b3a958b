/*
 * Holds a commune's mute state with its name and avatar; the end time is a Long, not text.
 */
package com.pelritec.commune.model

data class ShutUpRoom(
    val communeAvatar:String,
    val communeName:String,
    val roomShutUpStatus:String,
    val shutUpEndTime:Long
)
