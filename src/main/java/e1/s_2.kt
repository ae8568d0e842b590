package e1

import androidx.compose.ui.text.font.FontVariation

/** Font variation settings (FontVariation.Settings) of the given settings. */
class s_2(settings: Array<r_2>) {
    @JvmField val real = FontVariation.Settings(*settings.map { it.real }.toTypedArray())
}
