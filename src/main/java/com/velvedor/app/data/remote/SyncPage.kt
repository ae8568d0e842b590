/*
 * One decoded sync batch holding notes, deletions and labels, plus a cursor and a has_more flag.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cursor has no default, so decoding fails without it; absent lists decode empty and hasMore
 * false.
 */
@Serializable
data class SyncPage(
    val notes: List<Note> = emptyList(),
    val deleted: List<Deleted> = emptyList(),
    val labels: List<SyncLabel> = emptyList(),
    val cursor: String,
    // snake_case on the wire
    @SerialName("has_more") val hasMore: Boolean = false,
)
