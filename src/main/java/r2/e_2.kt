// A Glance text style (TextStyle(color, fontSize, fontWeight)); the other fields keep their defaults.
package r2

import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import compose.ui.unit.PackedTextUnit

class e_2(color: ColorProvider, fontSize: PackedTextUnit?, fontWeight: b_2?, defaults: Int) {
    @JvmField val real = TextStyle(color, fontSize?.real, fontWeight?.real)
}
