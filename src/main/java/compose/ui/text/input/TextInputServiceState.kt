// A text input service (UiCallback kind 6): a the platform's, b the current session. Nothing here constructs one.
package compose.ui.text.input

import java.util.concurrent.atomic.AtomicReference

abstract class TextInputServiceState(@JvmField val a: Platform) {
    @JvmField val b = AtomicReference<Any?>()

    interface Platform {
        fun h(value: PackedTextFieldValue, options: androidx.compose.ui.text.input.ImeOptions, onEdit: Any?, onImeAction: Any?)
    }
}
