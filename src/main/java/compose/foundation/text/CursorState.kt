// A text cursor's state (SingleArgumentCallback kind 2, a library internal nothing builds): cursorAlpha its alpha.
package compose.foundation.text

import androidx.compose.runtime.MutableFloatState

abstract class CursorState {
    abstract val cursorAlpha: MutableFloatState
}
