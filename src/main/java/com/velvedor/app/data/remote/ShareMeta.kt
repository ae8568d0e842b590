/*
 * Carries the outcome string a ShareResponse reports; when absent it decodes as "added".
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ShareMeta(val outcome: String = "added")
