// Padding modifiers in dp (the files' names for this package's PaddingKt).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding with defaults: bit i of defaults set means 0 for the i-th side (start, top, end, bottom). */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        n(modifier, if (defaults and 1 != 0) 0f else start, if (defaults and 2 != 0) 0f else top, if (defaults and 4 != 0) 0f else end, if (defaults and 8 != 0) 0f else bottom)

    /** [o] with whole start and bottom paddings. */
    @JvmStatic
    fun o(modifier: Modifier, start: Int, top: Float, end: Float, bottom: Int, defaults: Int): Modifier =
        o(modifier, start.toFloat(), top, end, bottom.toFloat(), defaults)

    /** padding(horizontal, vertical) with defaults: bit 0 set means 0 horizontally, bit 1 vertically. */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        l(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** The start padding in dp (calculateStartPadding). */
    @JvmStatic
    fun f(padding: androidx.compose.foundation.layout.PaddingValues?, direction: androidx.compose.ui.unit.LayoutDirection): Float =
        padding!!.calculateStartPadding(direction).value

    /** The end padding in dp (calculateEndPadding). */
    @JvmStatic
    fun e(padding: androidx.compose.foundation.layout.PaddingValues?, direction: androidx.compose.ui.unit.LayoutDirection): Float =
        padding!!.calculateEndPadding(direction).value
}
