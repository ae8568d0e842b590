package compose.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** A text style (the real TextStyle). */
class TextStyleHolder(@JvmField val real: TextStyle) {
    /**
     * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight …). Bit i of defaults set
     * means TextStyle's own default for its i-th parameter (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily,
     * 7 letterSpacing, 17 lineHeight); the files always default the textAlign and the last two arguments.
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int,
        lineHeight: Long, unused1: Any?, unused2: Any?, defaults: Int,
    ) : this(style(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, defaults))

    companion object {
        private fun style(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int): TextStyle {
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            return TextStyle(
                color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(1)) compose.material.textUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = if (given(2)) fontWeight else null,
                fontFamily = if (given(5)) fontFamily else null,
                letterSpacing = if (given(7)) compose.material.textUnit(letterSpacing) else TextUnit.Unspecified,
                lineHeight = if (given(17)) compose.material.textUnit(lineHeight) else TextUnit.Unspecified,
            )
        }

        /** style.copy(…) with the same default bits as the constructor's (the version card's title font). */
        @JvmStatic
        fun copy(style: TextStyleHolder, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, unused1: Any?, lineHeight: Long, unused2: Any?, unused3: Any?, defaults: Int): TextStyleHolder =
            TextStyleHolder(style.real.merge(style(color, fontSize, fontWeight, fontFamily, letterSpacing, 0, lineHeight, defaults)))
    }
}
