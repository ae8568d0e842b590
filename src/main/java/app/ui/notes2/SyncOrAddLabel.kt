package app.ui.notes2

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp

suspend fun syncOrAddLabel(
    mode: Int,
    app: TackApp,
    state: MutableState<Any>,
) {
    when (mode) {
        0 -> {
            state.value = true
            try {
                app.database.runSync()
                // The account's user too (its plan, can_dictate): nothing else asks the server for it after sign-in.
                app.settingsRepository.refreshUser()
            } finally {
                // Reset in finally, so the flag clears even if the sync throws.
                state.value = false
            }
        }

        else -> {
            val name = state.value as String
            if (app.database.createLabel(name) != null) {
                // Cleared only when createLabel returns non-null.
                state.value = ""
            }
        }
    }
}
