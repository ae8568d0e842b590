// A text input service (UiCallback kind 6): a the platform's, b the current session. Nothing here constructs one.
package f1

import java.util.concurrent.atomic.AtomicReference

abstract class y_2(@JvmField val a: Platform) {
    @JvmField val b = AtomicReference<Any?>()

    interface Platform {
        fun h(value: x_2, options: androidx.compose.ui.text.input.ImeOptions, onEdit: Any?, onImeAction: Any?)
    }
}
