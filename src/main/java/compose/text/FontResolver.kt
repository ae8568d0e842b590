@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // FontSynthesis's value constructor is internal

package compose.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontSynthesis

/** A font family resolver (the real FontFamily.Resolver): resolve resolves a family, weight, style and synthesis to a typeface's state. */
class FontResolver(@JvmField val real: FontFamily.Resolver) {
    fun resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any =
        real.resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))
}
