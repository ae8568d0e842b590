package app.widget.action

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.repository.Message

/**
 * Collectors: kind 10 shows each message of the bus as a snackbar (one at a time, as showSnackbar waits for it to
 * go) and runs its action when tapped; kind 12 (a library internal, the interactions a list keeps) isn't given.
 */
class SwitchedCollector(val kind: Int, val a: Any?, val b: Any?) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 10) throw UnsupportedOperationException("SwitchedCollector $kind: a library internal the code doesn't give")
        val message = value as Message
        if ((a as SnackbarHostState).showSnackbar(message) == SnackbarResult.ActionPerformed) message.onAction?.invoke()
    }
}
