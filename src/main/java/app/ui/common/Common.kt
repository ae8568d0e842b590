// ScreenLambda3's names for a text button's label (kinds 14) and a choice of options (kind 15).
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import compose.call
import ui.theme.AppColors

/** A text button's label in the accent colour. */
fun ButtonLabel(label: String?, colors: AppColors?) = compose.filesLambda { Text(label!!, color = colors!!.accent, fontWeight = FontWeight.Medium) }

/** The options as chips, the selected ones marked; a tap hands its option to onSelect. */
object ChoiceList {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    fun Choices(options: List<*>?, selected: List<*>?, onSelect: Function1<*, *>?, composer: Composer?, changed: Int) = composer!!.call {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options!!.forEach { FilterChip(it in selected!!, { (onSelect as (Any?) -> Any?)(it) }, { Text(it.toString()) }) }
        }
    }
}
