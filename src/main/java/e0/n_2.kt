package e0

import androidx.compose.runtime.Composer

object n_2 {
    /** The composer's empty slot value. */
    @JvmField val a: Any = Composer.Empty
}
