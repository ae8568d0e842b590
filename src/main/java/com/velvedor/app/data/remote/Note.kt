/*
 * Holds one note in serialized form, with snake_case wire names mapped through SerialName and
 * defaults filling any field a payload leaves out. The three getters in the body expose trashedAt,
 * body and items under other names without adding serialized fields, because they have no backing
 * field.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except id has a default, so a payload with only an id decodes to a plain note at
 * version 1 and position 0.0, with isOwner true and isPinned and isArchived false. The JvmField
 * properties show up in Java as public fields, not getters.
 */
@Serializable
data class Note(
    val id: String,
    val title: String = "",
    val body: String = "",
    @SerialName("is_checklist") val isChecklist: Boolean = false,
    val items: List<ChecklistItem> = emptyList(),
    val color: String = "default",
    val background: String? = null,
    val version: Int = 1,
    @SerialName("is_owner") @JvmField val isOwner: Boolean = true,
    @SerialName("is_pinned") @JvmField val isPinned: Boolean = false,
    @SerialName("is_archived") @JvmField val isArchived: Boolean = false,
    val position: Double = 0.0,
    @SerialName("trashed_at") val trashedAt: String? = null,
    @JvmField val labels: List<LabelRef> = emptyList(),
    val reminder: Reminder? = null,
    val attachments: List<Attachment> = emptyList(),
    val links: List<Link> = emptyList(),
    @JvmField val collaborators: List<Collaborator> = emptyList(),
    val invites: List<Invite> = emptyList(),
    @SerialName("public_url") val publicUrl: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
) {
    /** A trashed note counts as deleted where the reminder map reads it. */
    val deletedAt: String? get() = trashedAt
    /** The body, as the version history reads it. */
    val content: String get() = body
    /** A list's items, as RelatedNotes reads them. */
    val checklistItems: List<ChecklistItem> get() = items
}
