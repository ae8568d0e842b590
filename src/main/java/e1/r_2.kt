package e1

import androidx.compose.ui.text.font.FontVariation

/** The 'wght' variation setting (FontVariation.weight). */
class r_2(weight: Int) {
    @JvmField val real: FontVariation.Setting = FontVariation.weight(weight)
}
