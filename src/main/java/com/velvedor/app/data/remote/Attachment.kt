package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; a missing kind decodes as "image".
 */
@Serializable
data class Attachment(
    val id: String,
    val kind: String = "image",
    @JvmField val url: String = "",
    @SerialName("thumb_url") val thumbUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
) {
    /** The kind under the name the note filters read. */
    val type: String get() = kind

    /** [thumbUrl] under the name the strip reads. */
    val thumbnailUrl: String? get() = thumbUrl
}
