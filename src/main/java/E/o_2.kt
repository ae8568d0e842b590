package E

/** A staggered grid's measure result (a library internal, SwitchFunction 11): c moves it by delta without measuring again, or null. */
abstract class o_2 {
    abstract fun c(delta: Int, updateAnimations: Boolean): o_2?
}
