/*
 * Gives the program material3's LocalColorScheme as a StaticLocal and builds the light colour
 * scheme in packed form. The suppression lets the file name the library-internal local.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LocalColorScheme is internal

package compose.material

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Each lightColorScheme() call builds and packs a new scheme.
 */
object MaterialColors {
    /** LocalColorScheme. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val localColorScheme = compose.StaticLocal(LocalColorScheme as ProvidableCompositionLocal<Any?>)

    /** lightColorScheme() with its defaults. */
    @JvmStatic
    fun lightColorScheme(): PackedColorScheme = PackedColorScheme(androidx.compose.material3.lightColorScheme())
}
