/*
 * Wraps a single Bitmap so it can be passed as a Parcelable.
 */
package com.pelritec.commune.model

import android.graphics.Bitmap
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareMemberModel(
    val bitmap: Bitmap
) : Parcelable
