package G4

/** A triple (the real Triple): f, g and h are its first, second and third. */
class q_2(first: Any?, second: Any?, third: Any?) {
    @JvmField val real = Triple(first, second, third)
    val f get() = real.first
    val g get() = real.second
    val h get() = real.third
}
