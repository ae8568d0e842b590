/*
 * Wraps compositionLocalOf so that a local with a computed default can be built from a plain
 * factory.
 */
package compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** A CompositionLocal with the given default. */
class ProvidableLocal(defaultFactory: () -> Any?) {
    /**
     * This is not the static kind, so readers recompose when the provided value changes.
     */
    val local: ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = defaultFactory)
}
