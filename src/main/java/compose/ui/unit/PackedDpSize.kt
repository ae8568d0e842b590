package compose.ui.unit

/** A boxed DpSize: a its packed value. */
class PackedDpSize(@JvmField val a: Long)
