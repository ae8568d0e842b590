// The list-of-texts screen under the name EditorCallback kind 3 calls (nothing builds that kind): compile-only.
package app.setup

object AppScreensKt {
    fun ItemsScreen(title: String, hint: String, initial: List<String>, onChange: (List<String>) -> Unit, composer: e0.s_2, changed: Int): Unit =
        throw UnsupportedOperationException("ItemsScreen: not in the build")
}
