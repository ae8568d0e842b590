/*
 * Deserialized token reply: the token string plus the User it belongs to.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val token: String,
    val user: User,
)
