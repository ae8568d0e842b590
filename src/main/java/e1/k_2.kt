@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // FontSynthesis's value constructor is internal

package e1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

/** A font family resolver (the real FontFamily.Resolver): b resolves a family, weight, style and synthesis to a typeface's state. */
class k_2(@JvmField val real: FontFamily.Resolver) {
    fun b(family: FontFamily?, weight: t_2, style: Int, synthesis: Int): Any =
        real.resolve(family, weight.real, FontStyle(style), FontSynthesis(synthesis))
}
