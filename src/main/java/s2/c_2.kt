// A Glance dimension (Dimension.Dp; s2.d_2.a is Dimension.Expand).
@file:Suppress("INVISIBLE_REFERENCE")

package s2

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

class c_2(@JvmField val real: Dimension) {
    constructor(dp: Float) : this(Dimension.Dp(dp.dp))
}
