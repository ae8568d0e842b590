// Kotlin's empty set (EmptySet), under its minified name.
package H4

object t_2 {
    @JvmField val f: Set<Nothing> = emptySet()
}
