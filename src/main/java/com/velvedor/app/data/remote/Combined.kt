/*
 * Serializable envelope pairing a Note with metadata; missing meta decodes as an empty
 * CombinedMeta.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Combined(
    val data: Note,
    val meta: CombinedMeta = CombinedMeta(),
) {
    val note: Note get() = data
}
