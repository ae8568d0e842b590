/*
 * Holds one saved version of a note as decoded from JSON; checklist items stay raw JsonElement
 * values.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only id and edited_at are required; any other missing key takes its default.
 */
@Serializable
data class NoteVersion(
    val id: String,
    val title: String = "",
    val body: String = "",
    @SerialName("is_checklist") val isChecklist: Boolean = false,
    val items: List<JsonElement> = emptyList(),
    val color: String = "default",
    @SerialName("edited_at") val editedAt: String,
    @SerialName("edited_by") val editedBy: Editor? = null,
)
