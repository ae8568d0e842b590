// The small actions TwoArgumentLambda and ContentLambda build: a click with a value, a label's delete, the chips' taps.
package app.ui.notes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.velvedor.app.TackApp
import kotlinx.coroutines.launch
import labels.LabelChip

/** A click that hands [value] to [onClick] (kind 3: the time picker's confirm with its time). */
class ClickLambda(val kind: Int, val onClick: Any?, val value: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?)(value)
    }
}

/** The "Delete" button of a label's confirmation: closes it ([state] cleared) and deletes the label. */
class LabelClickLambda(val scope: kotlinx.coroutines.CoroutineScope, val app: TackApp, val label: LabelChip, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = null
        scope.launch { app.database.deleteLabel(label.id) }
    }
}

/** A colour swatch's (or filter chip's) tap: [onSelect] with the choice; the swatch's form closes its menu ([state] false). */
class SelectAction(val onSelect: Function1<Any?, Any?>, val first: Any?, val second: Any?, val kind: Int) : () -> Unit {
    constructor(onSelect: Function1<Any?, Any?>, colour: String, state: MutableState<Any?>) : this(onSelect, colour, state, 0)

    override fun invoke() {
        if (kind == 12) onSelect(second) else { onSelect(first); (second as MutableState<Any?>).value = false }
    }
}

/** A swatch's semantics: its colour name as the content description. */
class SemanticsAction(val name: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = name
    }
}
