package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** A mutable state (the real MutableState it hands on to); a state too, as in Compose. */
class a0_2(private val real: MutableState<Any?>) : Q0_2<Any?>(real), MutableState<Any?>, runtime.MutableState<Any?> {
    override var value: Any?
        get() = real.value
        set(value) { real.value = value }

    override fun component1() = real.component1()

    override fun component2() = real.component2()
}
