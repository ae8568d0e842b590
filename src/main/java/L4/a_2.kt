package L4

/** The marker a suspending call returns when it suspends (Kotlin's own COROUTINE_SUSPENDED). */
object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
