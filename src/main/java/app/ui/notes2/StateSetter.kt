package app.ui.notes2

import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.Understood
import compose.runtime.EitherValue
import compose.runtime.StoredValue

/**
 * The notes list's state setters, by kind as app.ui.notes.StateSetterLambda numbers them (18 the query, 19 opens
 * search, 20 the Exact flag, 21 drops an understood phrase from the query), for states of any value type and as
 * functions returning Unit.
 */
class StateSetter(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val state = state as MutableState<Any?>
        when (kind) {
            19 -> if (p1 as Boolean) state.value = true
            21 -> {
                val understood = p1 as Understood
                val cleaned = (state.value as String).replace(understood.phrase, " ", ignoreCase = true)
                state.value = cleaned.replace(Regex("\\s+"), " ").trim()
            }
            else -> state.value = p1
        }
    }
}
