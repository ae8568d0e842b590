// The names ScreenLambda3 (nothing builds it) calls in this package: each hands on to the code that does that job.
package app.ui.notes

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.ui.history.HistoryEntry
import app.ui.theme.TackColors
import app.ui.versionhistory.VersionHistoryScreen
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import compose.call
import java.time.Instant
import java.time.ZoneOffset

/** The checklist's edits under the name the pasted-text merge (ScreenLambda3 kind 0) calls them by. */
object ChecklistEditor {
    @JvmStatic
    fun replaceItem(onChange: Function1<*, *>?, items: List<*>?, item: ChecklistItem) = app.ui.notes.replaceItem(onChange, items, item)
}

/** The date picker's Next (kind 2, the one built): the chosen day, read in UTC as the picker gives it, into [picked]; none chosen does nothing. */
class DatePickerNextAction(val kind: Int, private val picker: compose.material.DatePickerStateHolder?, private val picked: MutableState<Any?>?) : () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke() {
        (picker!!.real as DatePickerState).selectedDateMillis?.let { picked!!.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
    }
}

/** A text button's label (ButtonLambda) under the name the date picker's Next builds it by. */
internal fun ButtonContent(colors: TackColors?, variant: Int) = ButtonLambda(colors!!, variant)

/** The version history of the entry's note, as its restart lambda (ScreenLambda3 kind 1) calls it; the screen's one way out is [onBack]. */
object VersionHistoryKt {
    @JvmStatic
    fun VersionHistory(entry: HistoryEntry?, onBack: Function0<*>?, onSecondary: Function0<*>?, composer: Composer?, changed: Int) =
        composer!!.call { VersionHistoryScreen(LocalContext.current.applicationContext as TackApp, entry!!.id) { onBack!!() } }
}
