// A boxed TextUnit from its packed value (the widget's sizes are all sp).
package compose.ui.unit

import androidx.compose.ui.unit.sp

class PackedTextUnit(packed: Long) {
    val real = Float.fromBits(packed.toInt()).sp
}
