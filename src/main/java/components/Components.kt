// Small shared pieces the app's slots (app/ui/notes/NoteScreenContent.kt) draw.
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.ThemeColors

/** A section's header above its notes ("Pinned", "Others"). */
@Composable
fun SectionHeader(text: String) =
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), ThemeColors.LocalColors.current.mutedText, style = MaterialTheme.typography.labelMedium)

/** What an AnimatedVisibility reveals: a dividing line. */
@Composable
fun RevealedContent() = HorizontalDivider(Modifier.padding(vertical = 4.dp), color = ThemeColors.LocalColors.current.divider)
