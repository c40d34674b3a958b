/*
 * Read-only record of one user's avatar, name, phone numbers, integer state and string timestamps.
 */
package com.pelritec.commune.model

data class FollowTypeMessage(
    val avatar: String,
    val ctime: String,
    val id: String,
    val mtime: String,
    val name: String,
    val state: Int,
    val userPhoneNumbers: String
)
