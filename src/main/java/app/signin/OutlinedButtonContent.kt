package app.signin

import compose.material.MaterialText
import e0.s_2
import androidx.compose.ui.text.font.FontWeight
import app.widget.action.B0_2
import app.widget.action.D_2
import z.d0_2

class OutlinedButtonContent(
    private val label: String,
    private val labelRes: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as d0_2
        val composer = o1 as s_2
        val flags = o2 as Int
        // The label resolved from labelRes comes first, then a spacer of 10, then the text at font
        // size 15.
        if (composer.R(flags and 1, flags and 0x11 != 16)) {
            D_2.c(
                H0.c_2.A(labelRes, composer),
                null,
                null,
                null,
                0.0f,
                composer,
                0x30,
                0x7C
            )
            z.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(10))
            val buttonFontSize = B0_2.t(15)
            val buttonStyle = FontWeight.Medium
            MaterialText.text(
                label,
                null,
                0L,
                buttonFontSize,
                buttonStyle,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                composer,
                0x30C00,
                0xC00,
                0x1DFD6
            )
        } else {
            composer.U()
        }
        return Unit
    }
}
