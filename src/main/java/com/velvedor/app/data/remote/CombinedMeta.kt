/*
 * Serializable metadata holding a list of trashed string ids; ids returns that same list.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class CombinedMeta(
    val trashed: List<String> = emptyList(),
) {
    val ids: List<String> get() = trashed
}
