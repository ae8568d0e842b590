// A boxed TextUnit from its packed value (the widget's sizes are all sp).
package m1

import androidx.compose.ui.unit.sp

class o_2(packed: Long) {
    val real = Float.fromBits(packed.toInt()).sp
}
