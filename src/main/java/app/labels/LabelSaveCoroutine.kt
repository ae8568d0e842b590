package app.labels

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import notesdb.Label

/** Renames the label; when the rename is refused, the field goes back to the stored name. */
internal suspend fun renameLabel(app: TackApp, label: Label, nameState: MutableState<String>) {
    // A false result means the rename was refused. The field then goes back to the name captured
    // when the save started.
    if (!app.database.renameLabel(label.id, nameState.value)) {
        nameState.value = label.name
    }
}
