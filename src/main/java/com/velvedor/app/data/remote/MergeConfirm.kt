/*
 * JSON body carrying a merge ticket, device name and optional password or code.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ticket and device name are required.
 */
@Serializable
data class MergeConfirm(
    @SerialName("merge_ticket") val ticket: String,
    @SerialName("device_name") val deviceName: String,
    val password: String? = null,
    val code: String? = null,
)
