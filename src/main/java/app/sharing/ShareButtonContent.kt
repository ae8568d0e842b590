/*
 * A three-argument composable lambda whose output depends on kind. Kind 0 draws the Share label,
 * which reads Sharing… while the held state is true; any other kind treats the state's value as a
 * (Float, PackedOffset, Float) function and forwards the three arguments to it.
 */
package app.sharing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import compose.ui.geometry.PackedOffset

internal class ShareButtonContent(private val sharingState: MutableState<*>, private val kind: Int) :
    @Composable (Any?, Any?, Any?) -> Unit {
    @Composable
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        if (kind == 0) {
            Text(
                text = if (sharingState.value as Boolean) "Sharing…" else "Share",
                fontWeight = FontWeight.Medium,
            )
        } else {
            // Callers must store that function type in the state and pass Float, PackedOffset and
            // Float, or these casts throw.
            @Suppress("UNCHECKED_CAST")
            (sharingState.value as (Float, PackedOffset, Float) -> Unit).invoke(
                p1 as Float,
                p2 as PackedOffset,
                p3 as Float,
            )
        }
    }
}
