package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wire keys are snake_case, so they are given explicitly.
@Serializable data class GoogleRequest(
    @SerialName("id_token") val idToken: String,
    @SerialName("device_name") val deviceName: String,
)
