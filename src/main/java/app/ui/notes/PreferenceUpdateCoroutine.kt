package app.ui.notes

import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

// Stores the inverse of the current state, toggling related note previews.
internal suspend fun toggleShowRelated(app: TackApp, enabled: Boolean) {
    // Writes the opposite of the current value: true stores false.
    app.settingsStore.updateSetting("show_related", JsonPrimitive(!enabled))
}

internal suspend fun saveLayout(app: TackApp, enabled: Boolean) {
    // True stores "grid", false stores "list".
    app.settingsStore.updateSetting("layout", JsonPrimitive(if (enabled) "grid" else "list"))
}
