/*
 * Renders the label editor screen and a label filter sheet, both fed by the live list from
 * app.database.observeLabels(). The editor holds a draft new name, an edited name per row and a
 * pending delete target in Compose state. Creating, renaming, toggling auto-labelling and deleting
 * each launch a database call on the composition's coroutine scope, and the list redraws when the
 * observed flow emits again. Row renames go through saveLabelIfChanged or saveLabel, which both
 * end in renameLabel. The filter sheet keeps its own set of checked names and reports each flip
 * through onToggle.
 */
package app.labels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import kotlinx.coroutines.launch
import notesdb.Label
import ui.theme.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Delete

@Composable
fun LabelsScreen(app: TackApp, onBack: () -> Unit) {
    val colors = ThemeColors.LocalColors.current
    val scope = rememberCoroutineScope()
    // Starts empty until the database flow emits, so the list briefly shows no rows.
    val labels by app.database.observeLabels().collectAsState(initial = emptyList())
    // A null user (not yet loaded or signed out) makes isPro false and hides all auto-label
    // controls.
    val user by app.sessionStore.userFlow.collectAsState(initial = null)
    val isPro = user?.plan == "pro"
    // Draft text for a new label; cleared only inside the launched coroutine, after createLabel
    // returns.
    var creating by remember { mutableStateOf("") }
    // Non-null means the delete confirmation dialog is shown for that label.
    var deleteTarget by remember { mutableStateOf<Label?>(null) }

    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(colors.background).systemBarsPadding().imePadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = colors.textPrimary) }
            Text("Edit labels", color = colors.textPrimary, style = MaterialTheme.typography.titleLarge)
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.AutoMirrored.Outlined.Label, null, tint = colors.textSecondary)
            Spacer(Modifier.width(16.dp))
            // The keyboard Done action creates the label only for non-blank text; the text is
            // passed as typed, without trimming.
            LabelTextField(creating, "Make a new label", Modifier.weight(1f), { creating = it }) {
                if (creating.isNotBlank()) scope.launch { app.database.createLabel(creating); creating = "" }
            }
            // The check button appears under the same non-blank rule as the Done action, so both
            // paths create the same label.
            if (creating.isNotBlank()) {
                IconButton(onClick = { scope.launch { app.database.createLabel(creating); creating = "" } }) {
                    Icon(Icons.Filled.Check, null, tint = colors.textPrimary)
                }
            }
        }
        HorizontalDivider(color = colors.divider)
        // The hint describes the sparkle button, which is drawn only for pro users, and is hidden
        // when there are no rows to tap.
        if (isPro && labels.isNotEmpty()) {
            Text(
                "Tap the sparkle on a label to have new notes like the ones under it labelled by themselves.",
                modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Each row works on one Label from the observed list; edits stay local until saved.
            items(labels) { label ->
                // Edited name of this row; saved when done or via the check button.
                val nameState = remember(label.id, label.name) { mutableStateOf(label.name) }
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.AutoMirrored.Outlined.Label, null, tint = colors.textSecondary)
                    Spacer(Modifier.width(16.dp))
                    // An empty placeholder is passed, so a row whose name is cleared shows nothing
                    // in the field.
                    LabelTextField(
                        nameState.value, "", Modifier.weight(1f), { nameState.value = it },
                        saveLabelIfChanged(label, scope, nameState, app)
                    )
                    // Shown only when saveLabelIfChanged's two checks would pass, which is why the
                    // button can use saveLabel with no checks of its own.
                    if (nameState.value.isNotBlank() && nameState.value != label.name) {
                        IconButton(onClick = saveLabel(scope, app, label, nameState)) {
                            Icon(Icons.Filled.Check, null, tint = colors.textPrimary)
                        }
                    }
                    if (isPro) {
                        // Each tap flips the auto-label setting for this label id; the screen
                        // draws no on or off state for it.
                        IconButton(onClick = { scope.launch { app.database.toggleAutoLabel(label.id) } }) {
                            Icon(Icons.Outlined.AutoAwesome, null, tint = colors.textSecondary)
                        }
                    }
                    // Only records the target; nothing is deleted until the dialog is confirmed.
                    IconButton(onClick = { deleteTarget = label }) {
                        Icon(Icons.Outlined.Delete, null, tint = colors.textSecondary)
                    }
                }
            }
        }
    }
    // Copied to a local val because a delegated var cannot be smart-cast to non-null.
    val target = deleteTarget
    if (target != null) {
        // Dismissing by tapping outside or Cancel just clears the target, leaving the label in
        // place.
        AlertDialog(
            onDismissRequest = { deleteTarget = null },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch { app.database.deleteLabel(target.id) }
                    deleteTarget = null
                }) { Text("Delete", color = colors.textPrimary) }
            },
            dismissButton = {
                TextButton(onClick = { deleteTarget = null }) { Text("Cancel", color = colors.textSecondary) }
            },
            title = { Text("Delete \"${target.name}\"?", color = colors.textPrimary) },
            text = { Text("The label is removed from all notes.", color = colors.textSecondary) },
            containerColor = colors.surface
        )
    }
}

@Composable
private fun LabelTextField(
    value: String,
    placeholder: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    // Placeholder and field share one Box, so the hint is drawn under the text field and not
    // beside it.
    val colors = ThemeColors.LocalColors.current
    Box(modifier.padding(vertical = 12.dp)) {
        // Checks isEmpty, not isBlank, so a value of only spaces hides the placeholder.
        if (value.isEmpty()) {
            Text(placeholder, color = colors.textSecondary, style = MaterialTheme.typography.bodyLarge)
        }
        // Single line with ImeAction.Done, so the keyboard shows a Done key, and pressing it calls
        // onDone instead of adding a new line.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = colors.textPrimary),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            cursorBrush = SolidColor(colors.textPrimary)
        )
    }
}

/** Filter-by-label sheet with its own search and create. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabelFilterSheet(app: TackApp, selected: Set<String>, onDismiss: () -> Unit, onToggle: (String, Boolean) -> Unit) {
    val colors = ThemeColors.LocalColors.current
    val scope = rememberCoroutineScope()
    val labels by app.database.observeLabels().collectAsState(initial = emptyList())
    // Search text, also used as the name of a label to create.
    var query by remember { mutableStateOf("") }
    // Seeded from selected only on first composition; later changes to selected are not picked up
    // while the sheet stays composed.
    var checked by remember { mutableStateOf(selected) }
    // Case-insensitive match on the trimmed query; an empty or blank query matches every label,
    // since every name contains the empty string.
    val shown = labels.filter { it.name.contains(query.trim(), true) }
    // Case-insensitive exact match, for example query " Work " against a stored "work" gives true,
    // so no create is offered.
    val exists = labels.any { it.name.equals(query.trim(), true) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.surface
    ) {
        Column(Modifier.padding(horizontal = 16.dp)) {
            LabelTextField(query, "Search labels", Modifier.fillMaxWidth(), { query = it }) {
                // Done creates the trimmed query only when no label with that name exists ignoring
                // case, then clears the search.
                if (query.isNotBlank() && !exists) scope.launch { app.database.createLabel(query.trim()); query = "" }
            }
            // Same condition as the Done action, so the button and the keyboard create the same
            // label.
            if (query.isNotBlank() && !exists) {
                TextButton(onClick = { scope.launch { app.database.createLabel(query.trim()); query = "" } }) {
                    Text("Create \"${query.trim()}\"", color = colors.textPrimary)
                }
            }
            LazyColumn {
                // Selection is tracked by label name, not id, so onToggle receives names.
                items(shown) { label ->
                    val toggle = {
                        val nowChecked = label.name !in checked
                        checked = if (nowChecked) checked + label.name else checked - label.name
                        onToggle(label.name, nowChecked)
                    }
                    // The whole row and the checkbox call the same toggle, so a tap anywhere flips
                    // the label once.
                    Row(
                        Modifier.fillMaxWidth().clickable { toggle() }.padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Checked state comes from the local set, which toggle updates before
                        // calling onToggle, so the box updates even if the caller does not pass a
                        // new selected.
                        Checkbox(checked = label.name in checked, onCheckedChange = { toggle() })
                        Text(label.name, color = colors.textPrimary, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
    }
}

/** The label rows' name field (LabelRowItem), the same field as this screen's. */
@Composable
internal fun LabelNameField(value: String, hint: String, modifier: Modifier, onValueChange: (String) -> Unit, onDone: () -> Unit) =
    LabelTextField(value, hint, modifier, onValueChange, onDone)
