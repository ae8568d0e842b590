/*
 * Restore metadata: the replaced_version_id key decodes as null when missing or null.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestoredMeta(
    @SerialName("replaced_version_id") val replacedVersionId: String? = null,
)
