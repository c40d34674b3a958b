package com.pelritec.commune.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 社区用户
@Parcelize
data class CommuneUser(
    val avatar: String? = null,
    val ctime: String?,
    val description: String? = null,
    val id: String?,
    val mtime: String?,
    val name: String,
    val state: String?,
    val userPhoneNumbers: String?,
    var wasIdentify: Boolean? = false
) : Parcelable
