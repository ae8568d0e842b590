/*
 * Serializable auth settings read from snake_case keys: absent keys leave registration open,
 * providers empty and the client id null.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthConfig(
    @SerialName("registration_open") val registrationOpen: Boolean = true,
    val providers: List<String> = emptyList(),
    @SerialName("google_server_client_id") val googleServerClientId: String? = null,
) {
    /**
     * Returns googleServerClientId under another name, so it is null whenever that key was absent.
     */
    val googleClientId: String? get() = googleServerClientId
}
