package app.labels

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notesdb.Label

/** Saves the edited name only when it is not blank and differs from the stored one. */
internal fun saveLabelIfChanged(
    label: Label,
    scope: CoroutineScope,
    nameState: MutableState<String>,
    app: TackApp
): () -> Unit = {
    if (!nameState.value.isBlank()) {
        // Skips the database call when the name is unchanged, even if the field was edited and
        // then restored.
        if (nameState.value != label.name) {
            // Runs on the caller's scope.
            scope.launch { renameLabel(app, label, nameState) }
        }
    }
}

/** Saves the edited name without further checks. */
internal fun saveLabel(
    scope: CoroutineScope,
    app: TackApp,
    label: Label,
    nameState: MutableState<String>
): () -> Unit = {
    scope.launch { renameLabel(app, label, nameState) }
}
