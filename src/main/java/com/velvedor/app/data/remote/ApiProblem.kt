package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** An error body: {message, errors{field:[..]}, two_factor_required?, current?} (current: the note on a 409). */
@Serializable
data class ApiProblem(
    val message: String? = null,
    val errors: Map<String, List<String>> = emptyMap(),
    @SerialName("two_factor_required") val twoFactorRequired: Boolean = false,
    val current: JsonElement? = null,
)
