/*
 * Pairs a CommuneUser with an optional follow state and follower, following and like counts.
 */
package com.pelritec.commune.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommuneUserDataModel(
    val communeUser: CommuneUser,
    val followState: String? = null,
    val followerCount: Int,
    val followingCount: Int,
    val likeCount: Int
) : Parcelable
