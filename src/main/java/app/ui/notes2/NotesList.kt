package app.ui.notes2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.CheckBox
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.ViewAgenda
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.metrics.DragOffset
import app.ui.notes.ActionHandler
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.repository.NoteView
import app.repository.TrashNote
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.AskAnswer
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.Understood
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import app.ui.notes.ScreenLambda
import app.repository.ViewMode
import ui.theme.ThemeColors
import compose.files
import kotlinx.serialization.json.JsonPrimitive
import notesdb.Label
import work.WorkScheduler
import app.update.install.Confirm
import app.update.install.Failed
import app.update.install.Idle
import app.update.install.Ready
import app.update.install.UpdateBanner

/*
 * What NotesScreen calls beside its own file: the search bar, the list, the banners and the small pieces its
 * callbacks are built from.
 */

/** Refine's counts under the call form NotesScreen and the filter panel use. */
fun Refine.isEmpty(): Boolean = isEmpty

fun Refine.activeCount(): Int = activeCount

/** The search bar's menu button (mode 1): opens the drawer; mode 0 closes it (LaunchActionLambda's drawer moves). */
class ScopedAction(scope: CoroutineScope, drawer: androidx.compose.material3.DrawerState, mode: Int) :
    () -> Unit by (LaunchActionLambda(scope, drawer, mode) as () -> Unit)

/** Leaves search: each state goes back to its start (the query "", the filter none, search and the panel off), and the focus clears. */
@Suppress("UNCHECKED_CAST")
fun stopSearching(focusManager: FocusManager, searching: MutableState<*>, query: MutableState<*>, results: MutableState<*>, error: MutableState<*>) {
    for (state in listOf(searching, query, results, error)) (state as MutableState<Any?>).value = when (state.value) {
        is String -> ""
        is Refine -> Refine()
        else -> false
    }
    focusManager.clearFocus()
}

/** Pull to refresh (kind 0): NoteSaveAction's sync (SyncOrLabelTask, syncOrAddLabel 0), with the indicator on while it runs. */
class RefreshAction(val scope: CoroutineScope, val app: TackApp, val refreshing: MutableState<Boolean>, val kind: Int) :
    () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        NoteSaveAction(scope, app, refreshing as MutableState<Any?>, kind).invoke()
    }
}

/** The selection menu's batch actions are NoteBatchAction's: 0 restore, 1 pin, 2 archive, 3 trash with undo, else copy. */
@Suppress("UNCHECKED_CAST")
fun NoteListAction(notes: ArrayList<Note>, app: TackApp, selected: MutableState<Set<Note>>, kind: Int) =
    NoteBatchAction(notes, app, selected as MutableState<Any?>, kind) as () -> Unit

/** The search bar: the drawer button, the query field (focusing it starts search), clear, and the layout button. */
@Composable
fun NoteFilter(
    value: String,
    onValueChange: (String) -> Any?,
    onMenu: () -> Unit,
    filtersActive: Boolean,
    onFiltersOpenChange: (Boolean) -> Any?,
    onClear: () -> Unit,
    placeholder: String,
    isList: Boolean,
    onToggleLayout: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onMenu) { Icon(Icons.Outlined.Menu, "Menu") }
        TextField(
            value,
            { onValueChange(it) },
            Modifier.weight(1f).onFocusChanged { if (it.isFocused) onFiltersOpenChange(true) },
            placeholder = { Text(placeholder) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(),
        )
        if (filtersActive) IconButton(onClick = onClear) { Icon(Icons.Outlined.Close, "Clear search") }
        IconButton(onClick = onToggleLayout) {
            Icon(if (isList) Icons.Outlined.GridView else Icons.Outlined.ViewAgenda, if (isList) "Grid view" else "List view")
        }
    }
}

/** A chip under a note: an icon and a short text, in the error colour when [alert]. */
@Composable
fun emptyStateMessage(icon: ImageVector, message: String, alert: Boolean = false) {
    val color = if (alert) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
    Row(
        Modifier.clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(14.dp), tint = color)
        Text(message, Modifier.padding(start = 4.dp), color = color, fontSize = 12.sp)
    }
}

/**
 * The notes, in the order given (pinned first): two columns in the grid layout, one in the list layout
 * ([isList]). A tap opens a note, or while some are selected adds or removes it; a long press selects it.
 * Each card shows its title, the start of its text and its chips; a card with unsent changes says so.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun NotesList(
    items: List<Note>?,
    filterState: MutableState<Refine>,
    focusManager: FocusManager,
    isList: Boolean,
    showFilters: Boolean,
    onSelect: (Note) -> Unit,
    app: TackApp,
    filtersOpen: MutableState<Boolean>,
    query: MutableState<String>,
    askMode: MutableState<Boolean>,
    labelsState: State<List<Label>>,
    screenState: MutableState<Place>,
    listState: State<Any?>,
    userState: MutableState<User?>,
    selectedNotes: MutableState<Set<Note>>,
    openNoteState: MutableState<Any?>,
) {
    val pending by app.workScheduler.pendingActions.collectAsState()
    // Drag to reorder (after a long press): the order shown while a note is dragged and until the list changes,
    // the dragged note's id and offset, and where each card lies.
    val order = remember { mutableStateOf<List<Note>>(emptyList()) }
    val draggedId = remember { mutableStateOf<String?>(null) }
    val offset = remember { mutableStateOf(DragOffset()) }
    val bounds = remember { HashMap<String, Rect>() }
    val moved = remember { mutableStateOf<Any?>(emptySet<String>()) }
    LaunchedEffect(items) { if (draggedId.value == null) order.value = emptyList() }
    val shown = order.value.ifEmpty { items.orEmpty() }
    val current = rememberUpdatedState(shown)
    LazyVerticalStaggeredGrid(
        StaggeredGridCells.Fixed(if (isList) 1 else 2),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // In the trash, its notice and Empty trash (ScreenLambda's last kind) head the notes.
        if (screenState.value.view == ViewMode.Trash && !items.isNullOrEmpty()) item(span = StaggeredGridItemSpan.FullLine) {
            val empty = remember(app) { { app.appScope.launch { app.database.emptyTrash() } } }
            val colors = ThemeColors.LocalColors.current
            files { ScreenLambda(6, colors, empty).invoke(null, it, 0) }
        }
        items(shown, key = { it.id }) { note ->
            val selected = selectedNotes.value.any { it.id == note.id }
            Column(
                Modifier.onGloballyPositioned { bounds[note.id] = it.boundsInRoot() }
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else ThemeColors.LocalColors.current.noteColor(note.color))
                    .combinedClickable(
                        onClick = {
                            focusManager.clearFocus()
                            if (selectedNotes.value.isEmpty()) onSelect(note)
                            else selectedNotes.value = selectedNotes.value.filter { it.id != note.id }.toSet() + listOfNotNull(note.takeIf { !selected })
                        },
                        onLongClick = { selectedNotes.value = selectedNotes.value.filter { it.id != note.id }.toSet() + note },
                    )
                    // Inside the click, so a drag after the long press reaches it before the click takes the press.
                    .pointerInput(note.id) {
                        var start = emptyList<Note>()
                        detectDragGesturesAfterLongPress(
                            onDragStart = { start = current.value; draggedId.value = note.id; order.value = start; offset.value = DragOffset() },
                            onDrag = { change, amount ->
                                val at = offset.value.let { DragOffset(it.x + amount.x, it.y + amount.y) }
                                offset.value = at
                                val point = bounds.getValue(note.id).topLeft + change.position
                                val over = bounds.entries.firstOrNull { (id, at) -> id != note.id && point in at && order.value.any { it.id == id } }?.key
                                if (over != null) order.value = order.value.toMutableList().apply {
                                    val to = indexOfFirst { it.id == over }
                                    removeAll { it.id == note.id }
                                    add(to, note)
                                }
                            },
                            onDragEnd = {
                                @Suppress("UNCHECKED_CAST")
                                NoteReorderAction(start, ActionHandler(22, app, moved) as (String, Double) -> Unit, note, order, offset,
                                    mutableStateOf<Refine?>(null), draggedId)()
                            },
                            onDragCancel = { draggedId.value = null; order.value = emptyList() },
                        )
                    }
                    .padding(12.dp),
            ) {
                if (note.title.isNotEmpty()) Text(note.title, style = MaterialTheme.typography.titleMedium)
                val text = if (note.isChecklist) note.items.joinToString("\n") { it.text } else note.body
                if (text.isNotEmpty()) Text(text, maxLines = 8, style = MaterialTheme.typography.bodyMedium)
                FlowRow(
                    Modifier.padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    content = noteRowContent(note, note.id in pending),
                )
            }
        }
    }
}

/** The count of changes not yet sent, while there are any. */
@Composable
fun DataStoreBanner(dataStore: WorkScheduler) {
    val pending by dataStore.pendingActions.collectAsState()
    if (pending.isNotEmpty()) {
        Text(
            if (pending.size == 1) "1 note not sent yet" else "${pending.size} notes not sent yet",
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The update banner (UpdateBanner) while the updater offers a release (the periodic check's or Settings' find):
 * its notes, the download's progress, Update / Try again, and Not now, which hides it until another release.
 */
@Composable
fun UpdateBannerSlot(app: TackApp, colors: ui.theme.AppColors) {
    val installer = app.updater()
    val state by installer.state.collectAsState()
    val release = when (val s = state) { is Ready -> s.release; is Confirm -> s.release; is Failed -> s.release; Idle -> null }
    val visible = remember(release?.versionCode) { mutableStateOf<Any?>(true) }
    val scope = app.appScope
    // One state the banner and its button read, so a change of the updater's state redraws both.
    val installState = remember { mutableStateOf<Any?>(state) }
    SideEffect { installState.value = state }
    if (visible.value == true) files { UpdateBanner(release, colors, (state as? Ready)?.progress, scope, installer, installState, visible).invoke(null, it, 0) }
}

/** Shown while a sync runs. */
val syncingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    LinearProgressIndicator(Modifier.fillMaxWidth())
}

/** The new list button's icon. */
val smallFabContent: @Composable () -> Unit = { Icon(Icons.Outlined.CheckBox, "New list") }

/** The new note button's icon. */
val newNoteFabContent: @Composable () -> Unit = { Icon(Icons.Filled.Add, "New note") }
