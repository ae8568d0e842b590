// The version list's lambdas: the header's label (ButtonLambda) and the key of each index.
package A4

import androidx.compose.runtime.Composable
import app.ui.notes.ButtonLambda
import ui.theme.AppColors

/** ButtonLambda of that variant, colours first. */
fun s0_2(colors: AppColors, variant: Int): @Composable (Any) -> Unit = { ButtonLambda(variant, colors)(it) }
