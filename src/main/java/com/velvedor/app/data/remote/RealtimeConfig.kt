package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/**
 * An absent or null key decodes to null, so callers must handle that case.
 */
@Serializable
data class RealtimeConfig(val key: String? = null) {
    /** [key], under the name the realtime start (AppTask 1) reads it. */
    val userId: String? get() = key
}
