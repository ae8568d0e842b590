/*
 * Serializable record that carries a single string id and no other fields.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Deleted(
    val id: String,
)
