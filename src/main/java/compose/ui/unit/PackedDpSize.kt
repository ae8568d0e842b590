package compose.ui.unit

/** A boxed DpSize: its packed value. */
class PackedDpSize(@JvmField val packed: Long)
