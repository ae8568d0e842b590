package app.ui.notes

import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonPrimitive

// Stores the inverse of the current state, toggling related note previews.
internal suspend fun toggleShowRelated(app: TackApp, enabled: Boolean) {
    // Writes the opposite of the current value: true stores false.
    app.settingsRepository.updateSetting("show_related", JsonPrimitive(!enabled))
}

internal suspend fun saveLayout(app: TackApp, enabled: Boolean) {
    // True stores "grid", false stores "list".
    app.settingsRepository.updateSetting("layout", JsonPrimitive(if (enabled) "grid" else "list"))
}

/** The class form AppLaunchAction launches: kind 0 toggleShowRelated, else saveLayout. */
class PreferenceUpdateCoroutine(val app: TackApp, val enabled: Boolean, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) toggleShowRelated(app, enabled) else saveLayout(app, enabled)
}
