/*
 * User preferences, decoded with kotlinx.serialization. Every field has a default, so a key
 * missing from the JSON falls back to that value.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four flags take snake_case keys via SerialName, while fontSize, density, dateFormat,
 * showCompleted and showNotesPane keep their camelCase names as JSON keys.
 */
@Serializable
data class Settings(
    val theme: String = "system",
    val layout: String = "grid",
    @SerialName("new_items_bottom") val newItemsBottom: Boolean = true,
    @SerialName("checked_bottom") val checkedBottom: Boolean = true,
    @SerialName("link_previews") val linkPreviews: Boolean = true,
    @SerialName("show_related") val showRelated: Boolean = false,
    // The keys app.setup.SettingsScreen reads and sets.
    val fontSize: String = "normal",
    val density: String = "cozy",
    val dateFormat: String = "relative",
    val showCompleted: Boolean = true,
    val showNotesPane: Boolean = false,
)
