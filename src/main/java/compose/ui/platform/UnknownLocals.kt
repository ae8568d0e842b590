package compose.ui.platform

object UnknownLocals {
    /** A composition local ContentLambda2 kind 3 reads (nothing builds it); which one is not known. */
    @JvmField
    val s: Any? = null
}
