package G4

/** A pair (the real Pair). */
class k_2(first: Any?, second: Any?) {
    @JvmField val real = Pair(first, second)
}
