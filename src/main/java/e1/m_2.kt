package e1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family (the real FontFamily) of the given fonts (e1.y_2). */
class m_2(fonts: List<*>) {
    @JvmField val real: FontFamily = FontFamily(fonts.map { (it as y_2).real as Font })
}
