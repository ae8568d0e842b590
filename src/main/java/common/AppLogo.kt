/*
 * Draws the app's name in bold, centred in a rounded box of the primary colour; the corner radius,
 * side padding and text size all scale from one height.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's logo: its name in a rounded box of the theme's primary colour, [size] dp high. */
@Composable
fun AppLogo(size: Int) {
    // Integer division: size 48 gives a 48dp height, 12dp corners and 16dp side padding, while
    // size 10 gives 2dp corners and 3dp padding.
    Box(
        Modifier.height(size.dp).background(MaterialTheme.colorScheme.primary, RoundedCornerShape((size / 4).dp))
            .padding(horizontal = (size / 3).dp),
        contentAlignment = Alignment.Center,
    ) {
        // Size 48 gives 21.6sp text, a little under half the box height.
        Text("Tack", color = MaterialTheme.colorScheme.onPrimary, fontSize = (size * 0.45f).sp, fontWeight = FontWeight.Bold)
    }
}
