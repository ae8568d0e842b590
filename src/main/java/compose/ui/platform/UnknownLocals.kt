package compose.ui.platform

object UnknownLocals {
    /** A composition local SingleArgumentCallback kind 3 reads (nothing builds it); which one is not known. */
    @JvmField
    val s: Any? = null
}
