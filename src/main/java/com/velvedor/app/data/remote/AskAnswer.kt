/*
 * Serializable answer: every field has a default, so absent keys decode as empty lists or default
 * meta.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AskAnswer(
    val data: List<String> = emptyList(),
    val understood: List<Understood> = emptyList(),
    val meta: AskMeta = AskMeta(),
)
