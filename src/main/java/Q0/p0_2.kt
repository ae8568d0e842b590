package Q0

import androidx.compose.ui.platform.LocalDensity

object p0_2 {
    @JvmField
    val h = LocalDensity
}
