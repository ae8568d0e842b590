package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent or null key decodes to null, so callers must handle that case.
 */
@Serializable
data class RealtimeConfig(val key: String? = null) {
    /** The user whose private channel to join; null when the config has none. */
    @SerialName("user_id") val userId: String? = null
}
