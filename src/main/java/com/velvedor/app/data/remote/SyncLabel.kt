/*
 * Label entry in a SyncPage: id is required, while name and auto have defaults.
 */
package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SyncLabel(val id: String, val name: String = "", val auto: Boolean = false)
