package compose.foundation

/** A library object a lazy default reads (LazyValueFactory); which one is not known: its instance stands for it. */
object LazyDefaultObject {
    @JvmField
    val instance: Any = this
}
