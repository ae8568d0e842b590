package androidx.lifecycle

/** A lifecycle (the real one): c its current state. */
class w_2(@JvmField val real: Lifecycle) {
    val c get() = real.currentState
}
