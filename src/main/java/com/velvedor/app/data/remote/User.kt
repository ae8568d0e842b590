/*
 * Serializable user profile in which only id is required; missing keys decode to defaults, with
 * plan set to free and settings to a default Settings().
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Long,
    val name: String = "",
    val email: String = "",
    val plan: String = "free",
    @SerialName("can_dictate") val canDictate: Boolean = false,
    val timezone: String? = null,
    val settings: Settings = Settings(),
)
