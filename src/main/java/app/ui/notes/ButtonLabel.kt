// The version list's header label (ButtonLambda).
package app.ui.notes

import androidx.compose.runtime.Composable
import ui.theme.AppColors

/** ButtonLambda of that variant, colours first. */
fun buttonLabel(colors: AppColors, variant: Int): @Composable (Any) -> Unit = { ButtonLambda(variant, colors)(it) }
