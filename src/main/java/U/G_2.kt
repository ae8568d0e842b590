@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the local is internal

package U

import androidx.compose.foundation.text.selection.LocalSelectionRegistrar

/** The selection registrar's file: its composition local (default null). */
object G_2 {
    @JvmField
    val a: Any = LocalSelectionRegistrar
}
