package app.widget.action

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Density.toPx, under its minified name. */
fun Density.w(dp: Dp) = with(this) { dp.toPx() }
