package m3

import androidx.compose.ui.graphics.painter.Painter

/** A painter's success state. */
class h_2(@JvmField val a: Painter, @JvmField val b: z3.p_2) : i()
