package n0

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

/** The saveable state registry's file: its composition local (default null). */
object f_2 {
    @JvmField
    val a: Any = LocalSaveableStateRegistry
}
