/*
 * JSON payload pairing a merge ticket with an email and an account summary.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing account decodes as a default MergeAccount.
 */
@Serializable
data class MergeRequired(
    @SerialName("merge_ticket") val ticket: String,
    val email: String,
    val account: MergeAccount = MergeAccount(),
)
