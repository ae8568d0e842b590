package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Only id is required; missing text, checked or indent decode to defaults.
 */
@Serializable
data class ChecklistItem(
    val id: String,
    val text: String = "",
    val checked: Boolean = false,
    val indent: Int = 0,
)
