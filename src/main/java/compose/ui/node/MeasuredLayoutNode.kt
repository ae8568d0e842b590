// A measured layout node, as UiCallback kind 2 casts it: size its size, packed as IntSize packs it (width high, height low).
package compose.ui.node

abstract class MeasuredLayoutNode(@JvmField val size: Long)
