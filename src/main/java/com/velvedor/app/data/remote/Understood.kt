/*
 * Serializable kind, label and phrase record with an untyped JSON value; defaults let objects that
 * lack any key still decode.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Understood(
    val kind: String = "",
    val label: String = "",
    val value: JsonElement? = null,
    val phrase: String = "",
)
