package Q0

import androidx.compose.ui.platform.LocalDensity

object p0_2 {
    @JvmField
    val h = LocalDensity

    /** A composition local ContentLambda2 kind 3 reads (nothing builds it); which one is not known. */
    @JvmField
    val s: Any? = null
}
