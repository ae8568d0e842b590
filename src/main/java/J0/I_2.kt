// A measured layout node, as UiCallback kind 2 casts it: D its size, packed as IntSize packs it (width high, height low).
package J0

abstract class I_2(@JvmField val D: Long)
