// A measured layout node: D its size, packed as IntSize packs it (width high, height low).
package J0

abstract class I_2(@JvmField val D: Long) : y_2
