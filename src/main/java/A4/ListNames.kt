// The version list's lambdas: the header's label (ButtonLambda) and the key of each index.
package A4

import androidx.compose.runtime.Composable
import app.ui.notes.ButtonLambda
import ui.theme.AppColors

/** ButtonLambda of that variant, colours first. */
fun s0_2(colors: AppColors, variant: Int): @Composable (Any) -> Unit = { ButtonLambda(variant, colors)(it) }

/** Kind 8: the key of the list's item at an index ([a] gives an item's key, [b] is the list). */
class z_2(val kind: Int, val a: Any?, val b: Any?) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (a as (Any?) -> Any)((b as List<*>)[index])
}
