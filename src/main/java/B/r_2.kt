package B

import androidx.compose.ui.unit.Density

/** A lazy list's measure result (a library internal, SuspendActionLambda 1): i the density it measured with. */
abstract class r_2 {
    abstract val i: Density

    /** The result moved by delta without measuring again, or null where it can't be (SwitchFunction 2). */
    abstract fun c(delta: Int, updateAnimations: Boolean): r_2?
}
