/*
 * Builds row content for a button: an icon painted from labelRes, a 10 dp spacer, then the label
 * text at 15 sp in medium weight, emitted in that order. It runs as a three-argument lambda whose
 * arguments are the row scope, the Composer and an Int of change flags.
 */
package app.signin

import compose.material.MaterialText
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.foundation.layout.SpacerAdapter
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.widget.action.TextCalls
import app.widget.action.ImageCalls
import androidx.compose.foundation.layout.RowScope

class OutlinedButtonContent(
    private val label: String,
    private val labelRes: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as RowScope
        val composer = o1 as Composer
        val flags = o2 as Int
        // Content is skipped only when the flags masked with 0x11 equal 16 and the composer
        // reports skipping; for example, flags 0x10 gives 16 and may skip, while 0x11 gives 17 and
        // always draws.
        if (flags and 0x11 != 16 || !composer.skipping) {
            ImageCalls.image(
                resources.PainterResources.painterResource(labelRes, composer),
                null,
                null,
                null,
                0.0f,
                composer,
                0x30,
                0x7C
            )
            SpacerAdapter.spacer(composer, Modifier.width(10.dp))
            val buttonFontSize = TextCalls.sp(15)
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
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
