/*
 * Three counts, added, invited and skipped, each decoding as zero when absent.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SharedMany(val added: Int = 0, val invited: Int = 0, val skipped: Int = 0)
