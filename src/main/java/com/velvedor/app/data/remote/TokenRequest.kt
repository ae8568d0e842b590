/*
 * Serializable login body carrying email, password and device name, with optional code and
 * recovery code fields that default to null.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    val email: String,
    val password: String,
    @SerialName("device_name") val deviceName: String,
    val code: String? = null,
    @SerialName("recovery_code") val recoveryCode: String? = null,
) {
    /**
     * Secondary constructor puts twoFactorCode into code and always leaves recoveryCode null.
     */
    constructor(emailAddress: String, password: String, deviceName: String, twoFactorCode: String?) :
        this(emailAddress, password, deviceName, twoFactorCode, null)
}
