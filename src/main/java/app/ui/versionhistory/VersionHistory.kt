/*
 * Shows a note's earlier versions as a full-screen Compose view: a top bar with a back button,
 * then a failure message with a retry button, a spinner, an empty-state message or a lazy list. A
 * refresh task writes into two remembered states, the version list and a failure flag. It runs
 * once per noteId through LaunchedEffect and again when retry is tapped. The list content also
 * gets the current note's non-empty trimmed lines as a set, so older versions can be compared with
 * it. loadVersions clears the flag, fetches the versions, then stores either the list or the
 * failure.
 */
package app.ui.versionhistory

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import compose.foundation.lazy.ListScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.ThemeColors

/** The background of a version's lines that the note no longer has. */
val LineHighlightColor: Color = Color(1024893770)

val ZERO: Int = 0

@Composable
fun VersionHistoryScreen(app: TackApp, noteId: String, onBack: () -> Unit) {
    val palette = ThemeColors.LocalColors.current
    val scope = rememberCoroutineScope()
    // Collected with an initial null, so until the first emission currentLines is empty and
    // present is false.
    val note = app.database.observeNote(noteId).collectAsState(null)
    val state = app.sessionStore.syncSignal.collectAsState(null)
    // Null means not loaded yet and shows the spinner; an empty list means loaded with no
    // versions.
    val version: MutableState<List<NoteVersion>?> = remember { mutableStateOf(null) }
    val failed: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Starts false and is only passed on to the list content; nothing in this function reads it.
    val firstUntick: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Keyed on noteId, so the task restarts if the screen is reused for another note; retry passes
    // 1 here instead of 0.
    LaunchedEffect(noteId, block = VersionRefreshTask(app, noteId, failed, version, 0))
    BackHandler(onBack = onBack)
    // Non-empty trimmed lines of the current note, used to compare against older versions
    val currentLines: Set<String> = note.value?.let { current ->
        val lines = if (current.isChecklist) {
            current.items.map { it.text.trim().toString() }
        } else {
            current.content.lines().map { it.trim().toString() }
        }
        // For content "a\n  b \n\na" the lines trim to a, b, empty and a; the empty one is dropped
        // and the set collapses the duplicate, giving {a, b}.
        lines.filter { it.length > 0 }.toSet()
    } ?: emptySet()
    // True only with two or more collaborators; a missing note or collaborator list counts as
    // ZERO, so false.
    val present = (note.value?.collaborators?.size ?: ZERO) > 1
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.background)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = palette.text,
                )
            }
            Text(
                "Version history",
                color = palette.text,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = ThemeColors.HeadingFont),
            )
        }
        val versions = version.value
        // Checked before the null test, so a failed retry shows the error even when an earlier
        // list is still stored.
        if (failed.value) {
            HistoryMessage("The history couldn\u2019t be loaded. It needs a connection.") {
                // Runs the refresh task on the composition's scope, so it is cancelled if the
                // screen leaves composition.
                TextButton(onClick = {
                    scope.launch(block = VersionRefreshTask(app, noteId, failed, version, 1))
                }) {
                    Text("Try again", color = palette.text)
                }
            }
        } else if (versions == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = palette.text,
                    strokeWidth = 2.dp,
                )
            }
        } else if (versions.isEmpty()) {
            HistoryMessage("No earlier versions yet. Once this note is edited, what it said before is kept here.")
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Builds the list content from all shared state and runs it against a ListScope
                // that wraps this LazyColumn's scope.
                VersionListContent(versions, palette, app, noteId, scope, { onBack() },
                    present, state, note, firstUntick, currentLines).invoke(ListScope(this))
            }
        }
    }
}

@Composable
fun HistoryMessage(text: String, action: @Composable () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text,
            color = ThemeColors.LocalColors.current.subtleText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        action()
    }
}

suspend fun loadVersions(
    app: TackApp,
    noteId: String,
    failed: MutableState<Boolean>,
    version: MutableState<List<NoteVersion>?>,
) {
    // Cleared before the fetch, so a retry leaves the error view while the request is pending.
    failed.value = false
    val list = app.database.fetchVersions(noteId)
    // A null result counts as failure and leaves version as it was; a non-null empty list is
    // stored and leads to the "No earlier versions" message.
    if (list == null) {
        failed.value = true
    } else {
        version.value = list
    }
}
