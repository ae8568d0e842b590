package com.velvedor.app.update

import kotlinx.serialization.Serializable

/** A release as the update feed (…/version.json) announces it. */
@Serializable
data class Release(
    @JvmField val version: String,
    @JvmField val versionCode: Int,
    @JvmField val notes: String = "",
    @JvmField val downloadUrl: String,
)
