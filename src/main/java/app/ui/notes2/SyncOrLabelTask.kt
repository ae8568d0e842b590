package app.ui.notes2

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope

/** syncOrAddLabel as NoteSaveAction launches it: mode 0 a sync with [state] as its flag, else a label named by [state]'s text. */
class SyncOrLabelTask(val app: TackApp, val state: MutableState<Any?>, completion: Any?, val mode: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = syncOrAddLabel(mode, app, state as MutableState<Any>)
}
