// Dimension.Expand (a weight in a Row or Column).
@file:Suppress("INVISIBLE_REFERENCE")

package s2

import androidx.glance.unit.Dimension

object d_2 {
    @JvmField val a = c_2(Dimension.Expand)
}
