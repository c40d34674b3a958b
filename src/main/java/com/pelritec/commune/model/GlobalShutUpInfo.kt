/*
 * Immutable record of a closure state for a commune user, with worker ids, raw dates and
 * timestamps, and separate preformatted date strings.
 */
package com.pelritec.commune.model

data class GlobalShutUpInfo(
    val isClosure: Boolean,
    val communeUserId: String,
    val workerId: String,
    val closureDate: String,
    val closureTime: String,
    val unsealWorker: String,
    val unsealDate: String,
    val ctime: String,
    val mtime: String,
    val closureDateStr :String,
    val unsealDateStr : String
)
