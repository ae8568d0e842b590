// A slot table's anchors (ScreenActions kind 8, a library internal nothing builds): after, the ones after an anchor.
package compose

interface Anchors {
    fun after(anchor: Any?): List<*>
}
