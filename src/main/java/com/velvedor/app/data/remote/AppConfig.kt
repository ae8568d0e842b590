package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/** GET config: sign-in options and the realtime key; missing parts take their defaults. */
@Serializable
data class AppConfig(
    val auth: AuthConfig = AuthConfig(),
    val realtime: RealtimeConfig = RealtimeConfig(),
) {
    /** The config carries no labels; LabelLookupJob reads an empty list here. */
    val labelSettings: LabelSettings get() = LabelSettings
}

object LabelSettings {
    val labels: List<Nothing> = emptyList()
}
