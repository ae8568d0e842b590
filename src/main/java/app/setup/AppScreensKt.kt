// The list-of-texts screen under the name EditorCallback kind 3 calls (nothing builds that kind): compile-only.
package app.setup

import androidx.compose.runtime.Composer

object AppScreensKt {
    fun ItemsScreen(title: String, hint: String, initial: List<String>, onChange: (List<String>) -> Unit, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("ItemsScreen: not in the build")
}
