package p0

/** A library object a lazy default reads (LazyValueFactory); which one is not known: its instance stands for it. */
object c_2 {
    @JvmField
    val a: Any = this
}
