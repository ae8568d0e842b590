package work

import app.ui.notes2.noteLabelUpdater
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.CoroutineScope

/** noteLabelUpdater as the task TwoArgumentLambda launches: [label] put on or taken off [notes], then one sync. */
class ToggleLabelTask(val notes: ArrayList<*>, val app: TackApp, val label: LabelRef, val selected: Boolean, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = noteLabelUpdater(notes as ArrayList<Note>, app, label, selected)
}
