// A text cursor's state (ContentLambda2 kind 2, a library internal nothing builds): c its alpha.
package S

import androidx.compose.runtime.MutableFloatState

abstract class g_2 {
    abstract val c: MutableFloatState
}
