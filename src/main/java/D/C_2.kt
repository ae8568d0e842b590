// A composable of the merged library statics (EditorCallback kind 4, which nothing builds); only its name is used.
package D

import androidx.compose.runtime.Composer

object C_2 {
    @JvmStatic
    fun a(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier, spec: U_2, host: I_2, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("C_2: a library internal the code doesn't give")

    /** Invalidates a lazy state's placement scope (SwitchFunction 2, 5, 11; nothing builds them). */
    @JvmStatic
    fun m(invalidator: Any?): Unit = throw UnsupportedOperationException("C_2: a library internal the code doesn't give")
}
