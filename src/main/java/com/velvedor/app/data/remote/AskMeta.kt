/*
 * Answer metadata: the JSON key filters_only maps to filtersOnly, which is false when absent.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AskMeta(
    @SerialName("filters_only") val filtersOnly: Boolean = false,
)
