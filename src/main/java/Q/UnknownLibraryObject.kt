package Q

/** A library object a lazy default reads (LazyValueFactory); which one is not known: its instance stands for it. */
object UnknownLibraryObject {
    @JvmField
    val a: Any = this
}
