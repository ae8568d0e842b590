package app.widget.action

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density.toPx of a Dp. */
fun Density.dpToPx(dp: Dp) = with(this) { dp.toPx() }
