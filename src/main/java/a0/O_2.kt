@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LocalColorScheme is internal

package a0

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object O_2 {
    /** LocalColorScheme. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val a = compose.StaticLocal(LocalColorScheme as ProvidableCompositionLocal<Any?>)

    /** lightColorScheme() with its defaults. */
    @JvmStatic
    fun d(): M_2 = M_2(lightColorScheme())
}
