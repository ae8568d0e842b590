/*
 * Holds a restored Note with its metadata, which defaults to empty when absent.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Restored(
    val data: Note,
    val meta: RestoredMeta = RestoredMeta(),
)
