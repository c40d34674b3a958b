/*
 * Describes one room for sharing, with its member count, member avatar links and an app download
 * link.
 */
package com.pelritec.commune.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, including for the avatar list.
 */
@Parcelize
data class ShareRoomModel(
    val id:String,
    val cover:String,
    val logo:String,
    val name:String,
    val introduce:String,
    val memberNum:Int,
    val memberAvatars:List<String>,
    val appDownloadUrl:String
):Parcelable
