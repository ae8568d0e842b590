package m3

import androidx.compose.ui.graphics.painter.Painter

/** A painter's error state. */
class f_2(@JvmField val a: Painter?, @JvmField val b: z3.c_2) : i()
