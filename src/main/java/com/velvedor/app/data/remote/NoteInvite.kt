package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and email are required; a missing sent_at decodes as null and is_expired as false.
 */
@Serializable
data class NoteInvite(
    val id: String,
    val email: String,
    @SerialName("sent_at") val sentAt: String? = null,
    @SerialName("is_expired") val isExpired: Boolean = false,
) {
    val expired: Boolean get() = isExpired

    /** Notes list pending invites only: an accepted one leaves the list. */
    val accepted: Boolean get() = false
}

/** Note.invites reads this class under the name Invite. */
typealias Invite = NoteInvite
