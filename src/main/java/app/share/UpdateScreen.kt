/*
 * Draws the full-screen notice that AppContent shows while the updater reports an update is
 * required. It stacks the logo, a heading, an explanation, the updater's progress view and an
 * "Update now" button in one centred column, using the colours of the current theme. The button
 * starts the update in a coroutine tied to this composable, and UpdateProgress is given the same
 * updater object, so both work on one update.
 */
package app.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import common.AppLogo
import kotlinx.coroutines.launch
import ui.theme.ThemeColors
import update.UpdateProgress

/** Full-screen notice shown when this version of the app is too old to sync. */
@Composable
fun showUpdateRequired(app: TackApp) {
    val colors = ThemeColors.LocalColors.current
    // The scope belongs to this composable, so a running startUpdate call is cancelled once the
    // notice leaves composition, for example when updateRequired turns false.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .systemBarsPadding()
            .padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppLogo(size = 40)
        Spacer(Modifier.height(28.dp))
        Text(
            "Time to update",
            color = colors.accent,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(Modifier.height(10.dp))
        Text(
            "This version of Tack Notes is too old to sync. The new one takes a few seconds, and your notes are safe on this phone meanwhile.",
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.height(24.dp))
        // The progress view sits between the text and the button and receives the same updater
        // instance that the button's onClick calls startUpdate on.
        UpdateProgress(app.updater())
        Button(
            onClick = { scope.launch { app.updater().startUpdate() } },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            // corner size in percent
            shape = RoundedCornerShape(12),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.accent,
                contentColor = colors.background
            )
        ) { Text("Update now") }
    }
}
