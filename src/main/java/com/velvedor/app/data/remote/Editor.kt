/*
 * Serializable editor record: the numeric id is required, and the name falls back to empty when
 * absent.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable data class Editor(val id: Long, val name: String = "")
