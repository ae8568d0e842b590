package e1

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle

/** A resource font (Font(resId, weight, style, variationSettings)) in the normal style. */
@OptIn(ExperimentalTextApi::class)
class y_2(resId: Int, weight: t_2, variationSettings: s_2) {
    @JvmField val real = Font(resId, weight.real, FontStyle.Normal, variationSettings = variationSettings.real)
}
