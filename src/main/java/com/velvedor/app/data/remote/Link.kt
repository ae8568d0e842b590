/*
 * Serializable link record; the JSON key image_url maps to imageUrl.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and url must be present when decoding.
 */
@Serializable
data class Link(
    val id: String,
    val url: String,
    val status: String = "",
    val title: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
)
