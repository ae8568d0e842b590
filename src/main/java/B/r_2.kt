package B

import androidx.compose.ui.unit.Density

/** A lazy list's measure result (a library internal, SuspendActionLambda 1): i the density it measured with. */
abstract class r_2 {
    abstract val i: Density
}
