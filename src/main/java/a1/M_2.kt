package a1

import androidx.compose.ui.text.TextStyle

/** A text style (the real TextStyle). */
class M_2(@JvmField val real: TextStyle)
