/*
 * Serializable account summary nested inside MergeRequired.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class MergeAccount(
    val name: String = "",
    val confirmed: Boolean = true,
    @SerialName("has_password") val hasPassword: Boolean = false,
    @SerialName("two_factor") val twoFactor: Boolean = false,
)
