/*
 * Holds a mute status and its end time, both kept as text.
 */
package com.pelritec.commune.model

data class ShutUpModel(
    val endTime:String,
    val shutUpStatus:String
)
