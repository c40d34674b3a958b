/*
 * Parcelable comment entry whose Parcel code @Parcelize generates; sort holds an integer ordering
 * value.
 */
package com.pelritec.commune.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HotCommentModel(
    val id : String,
    val userId: String,
    val userName: String,
    val content: String,
    val sort:Int
):Parcelable
