/*
 * Carries sign-up fields serialized to JSON; every field is required, and deviceName is sent as
 * device_name.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String,
    val timezone: String,
    @SerialName("device_name") val deviceName: String,
)
