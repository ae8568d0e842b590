// A merged placement lambda (kind, placeable); nothing runs it.
package compose.ui.layout

class PlacementBlock(@JvmField val a: Any?, @JvmField val kind: Int)
