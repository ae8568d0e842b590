/*
 * Exposes Compose's overscroll configuration local as a static field for Java.
 */
package ui.overscroll

import androidx.compose.foundation.LocalOverscrollConfiguration

object OverscrollLocals {
    /**
     * The local is an experimental API.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmField
    val configuration: androidx.compose.runtime.CompositionLocal<*> = LocalOverscrollConfiguration
}
