/*
 * Parcelable like counter whose num and clickedByThisUser are var, so callers can change them in
 * place.
 */
package com.pelritec.commune.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LikeModel(
    val type: String,
    var num:Int,
    var clickedByThisUser: Boolean
) : Parcelable
