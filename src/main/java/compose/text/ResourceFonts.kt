package compose.text

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalTextApi::class)
object ResourceFonts {
    /** A resource font (Font(resId, weight, style, variationSettings)) in the normal style; Java can't call Font with its style. */
    @JvmStatic
    fun font(resId: Int, weight: FontWeight, variationSettings: FontVariation.Settings): Font =
        Font(resId, weight, FontStyle.Normal, variationSettings = variationSettings)
}
