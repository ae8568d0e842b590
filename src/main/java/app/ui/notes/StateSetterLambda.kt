/*
 * Wraps one nullable MutableState, and kind decides what invoke does with its argument. Most kinds
 * cast and assign; some filter, cap or clean text first, and kinds 6, 10 and 12 read the state
 * instead, calling a function stored in it or setting a toggle semantics property. invoke returns
 * Unit except for kind 10, which returns that function's result as a Float. Kind 5 skips the write
 * when state is null; other kinds use !!, which throws on a null state once reached.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.Attachment
import com.velvedor.app.data.remote.Understood
import compose.runtime.EitherValue
import compose.runtime.StoredValue
import compose.ui.geometry.PackedOffset

/** Captures one `MutableState` and invokes `state.value = arg` (or a typed read). */
class StateSetterLambda(
    @JvmField val state: MutableState<Any?>?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val state = this.state
        when (kind) {
            0 -> state!!.value = (p1 as Int)
            1 -> state!!.value = p1 as Attachment
            2 -> state!!.value = (p1 as Boolean)
            3 -> state!!.value = p1 as String?
            4 -> {
                val value = p1 as EitherValue
                // Stores second when useSecond is set, otherwise first.
                state!!.value = if (value.useSecond) value.second else value.first
            }
            5 -> {
                val items = p1 as List<*>?
                if (state != null) state.value = items
            }
            6 -> (state!!.value as (Any?) -> Any?)(p1 as PackedOffset?)
            7 -> state!!.value = p1 as StoredValue?
            8 -> state!!.value = p1 as StoredValue?
            9 -> state!!.value = p1 as StoredValue?
            10 -> return ((state!!.value as (Any?) -> Any?)((p1 as Float)) as Number).toFloat()
            11 -> state!!.value = p1 as String
            12 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // The state must hold a Boolean: true maps to On and false to Off.
                val description = if (state!!.value as Boolean) androidx.compose.ui.state.ToggleableState.On else androidx.compose.ui.state.ToggleableState.Off
                receiver.set(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState, description)
            }
            13 -> state!!.value = p1 as String
            14, 16 -> {
                // Keep at most six digits.
                val digits = (p1 as String).filter(Char::isDigit)
                // For example "12-34 567 8" keeps the digits "12345678" and stores "123456".
                state!!.value = digits.take(6)
            }
            15 -> state!!.value = p1 as String
            // Kind 17, like the else branch, caps text at 100 characters, so a longer paste keeps
            // only its first 100.
            17 -> state!!.value = (p1 as String).take(100)
            18 -> state!!.value = p1 as String
            19 -> {
                // A false argument leaves the state unchanged, so this kind can only switch it on.
                if (p1 as Boolean) state!!.value = true
            }
            20 -> state!!.value = (p1 as Boolean)
            21 -> {
                // Remove the recognised phrase from the text and collapse whitespace.
                val understood = p1 as Understood
                // Every case-insensitive match is replaced: "Buy milk Tomorrow at 5" with phrase
                // "tomorrow at 5" becomes "Buy milk  ", then "Buy milk".
                val cleaned = (state!!.value as String).replace(understood.phrase, " ", ignoreCase = true)
                state.value = cleaned.replace(Regex("\\s+"), " ").trim()
            }
            22 -> {
                val id = p1 as String
                val ids = state!!.value as Set<String>
                // A new set is assigned rather than the old one changed: with {a}, id b gives {a,
                // b} and id a gives {}.
                state.value = if (id in ids) ids - id else ids + id
            }
            23 -> state!!.value = p1 as String
            else -> state!!.value = (p1 as String).take(100)
        }
        return Unit
    }
}
