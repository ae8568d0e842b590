/*
 * Serializable label reference: the string id is required, and the name defaults to empty when
 * missing.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable data class LabelRef(val id: String, val name: String = "")
