/*
 * Serializable label data: the name is required, and the id is optional and null unless given.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable data class LabelBody(val name: String, val id: String? = null)
