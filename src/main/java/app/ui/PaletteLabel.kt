package app.ui

import androidx.compose.runtime.Composable
import app.ui.notes.ButtonLambda
import ui.theme.AppColors

/** ButtonLambda's label of that variant (9 Make link, 10 Copy, 11 Send, 12 Stop sharing), as the share sheet calls it. */
@Composable
fun PaletteLabel(palette: AppColors, kind: Int) = ButtonLambda(kind, palette)(Unit)
