// A slot table's anchors (ScreenActions kind 8, a library internal nothing builds): a the ones after an anchor.
package f0

interface K_2 {
    fun a(anchor: Any?): List<*>
}
