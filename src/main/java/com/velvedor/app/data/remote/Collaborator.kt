package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/**
 * A decoded collaborator with no role gets "", not "owner".
 */
@Serializable
data class Collaborator(
    val id: Long,
    val name: String = "",
    val email: String = "",
    val role: String = "",
) {
    // Creates a collaborator with the owner role.
    constructor(id: Long, name: String, email: String) : this(id, name, email, "owner")

    /** The id and name under the names the note filters and the share sheet read. */
    val userId: Long get() = id
    val displayName: String get() = name
}
