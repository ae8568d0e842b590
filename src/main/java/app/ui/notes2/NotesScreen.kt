package app.ui.notes2

import A4.AppLaunchAction
import A4.CapturePhotoTask
import A4.MergeNotesAction
import A4.NotesUpdate
import A4.StateSetter
import D4.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.AskAnswer
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.SyncInProgress
import app.repository.SyncState
import app.repository.ViewMode
import app.ui.BoundLambda
import notesdb.Label
import app.signin.StateToggle
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import e0.call
import kotlinx.coroutines.flow.StateFlow
import ui.theme.ThemeColors

/**
 * Bundles what the notes screen reads and writes; invoke reads the State values, so a change to
 * any of them recomposes the screen.
 */
class NotesScreen(
    val colors: AppColors,
    val items: List<Note>?,
    val notes: ArrayList<Note>,
    val scope: CoroutineScope,
    val app: TackApp,
    val onSelect: (Note) -> Unit,
    val query: MutableState<String>,
    val drawerState: a0.h1_2,
    val filtersOpen: MutableState<Boolean>,
    val filterState: MutableState<Refine>,
    val askMode: MutableState<Boolean>,
    val focusManager: FocusManager,
    val isSearching: Boolean,
    val showFilters: Boolean,
    val expandedState: MutableState<Boolean>,
    val selectedNotes: MutableState<Set<Note>>,
    val screenState: MutableState<ErrorState>,
    val colorDialogShown: MutableState<Boolean>,
    val labelDialogShown: MutableState<Boolean>,
    val deleteDialogShown: MutableState<Boolean>,
    val reminderDialogShown: MutableState<Boolean>,
    val userState: MutableState<User?>,
    val labelsState: State<List<Label>>,
    val answerState: MutableState<AskAnswer?>,
    val syncState: State<SyncState>,
    val refreshing: MutableState<Boolean>,
    val listState: State<Any?>,
    val openNoteState: MutableState<Any?>,
    val onNewNote: (Any?) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize().background(colors.background)) {
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                // While any note is selected, the selection menu replaces the search bar, and the
                // filter panels and add buttons below are hidden too.
                if (selectedNotes.value.isNotEmpty()) {
                    // Only offered when more than one note is selected.
                    val onMerge = if (notes.size > 1) {
                        // Keyed on everything it captures, so recomposition keeps one action until
                        // notes, scope, app or onSelect change; unkeyed, it would keep acting on
                        // the old list.
                        remember(notes, scope, app, onSelect) {
                            MergeNotesAction(notes, scope, selectedNotes, app, onSelect)
                        }
                    } else {
                        null
                    }
                    // The pinned and archived flags are false for an empty notes list, since all()
                    // alone is true on empty input. The total falls back to 0 while items is null.
                    NoteMenu(
                        selectedNotes.value.size,
                        items?.size ?: 0,
                        screenState.value.mode == ViewMode.Trash,
                        notes.isNotEmpty() && notes.all { it.isPinned },
                        notes.isNotEmpty() && notes.all { it.isArchived },
                        remember { StateToggle(selectedNotes, 8) },
                        remember(items) { BoundLambda(5, items, selectedNotes) },
                        remember(notes, app) { NoteListAction(notes, app, selectedNotes, 1) },
                        remember(notes, app) { NotesUpdate(notes, app, selectedNotes) },
                        remember { StateToggle(colorDialogShown, 9) },
                        remember(notes, app) { NoteListAction(notes, app, selectedNotes, 2) },
                        remember(notes, app) { NoteListAction(notes, app, selectedNotes, 3) },
                        remember(notes, app) { NoteListAction(notes, app, selectedNotes, 4) },
                        remember { StateToggle(labelDialogShown, 10) },
                        remember { StateToggle(deleteDialogShown, 6) },
                        onMerge,
                        remember(notes, app) { NoteListAction(notes, app, selectedNotes, 0) },
                        remember { StateToggle(reminderDialogShown, 7) },
                    )
                } else {
                    val value = query.value
                    val onValueChange = remember(query) { StateSetter(query, 18) }
                    val onMenu = remember(scope, drawerState) { ScopedAction(scope, drawerState, 1) }
                    // Counts as active while the panel is open or any refine is set, e.g. a closed
                    // panel with a colour chosen.
                    val filtersActive = filtersOpen.value || !filterState.value.isEmpty()
                    val onFiltersOpenChange = remember(filtersOpen) { StateSetter(filtersOpen, 19) }
                    val onClear = remember(query, filterState, filtersOpen, askMode, focusManager) {
                        ResetSearch(focusManager, query, filterState, filtersOpen, askMode)
                    }
                    // The pro placeholder appears only in the Notes view with no label; trash,
                    // other modes and label views show "Search".
                    val placeholder = if (screenState.value.mode == ViewMode.Notes && screenState.value.label == null) {
                        if (userState.value?.plan == "pro") "Ask your notes anything" else "Search your notes"
                    } else {
                        "Search"
                    }
                    NoteFilter(
                        value,
                        onValueChange,
                        onMenu,
                        filtersActive,
                        onFiltersOpenChange,
                        onClear,
                        placeholder,
                        isSearching,
                        remember(app, isSearching) { AppLaunchAction(app, isSearching, 1) },
                    )
                }
                // Same selection check as above, plus showFilters.
                if (selectedNotes.value.isEmpty() && showFilters) {
                    val isPro = userState.value?.plan == "pro"
                    val expanded = expandedState.value
                    val onExpandedChange = remember(expandedState) { StateSetter(expandedState, 20) }
                    val refine = filterState.value
                    val onRefineChange = remember(filterState, focusManager) {
                        FilterSelector(focusManager, filterState, 0)
                    }
                    val ask = askMode.value
                    val onAskChange = remember(askMode, focusManager) { FilterSelector(focusManager, askMode, 1) }
                    val labels = labelsState.value
                    // Answers are dropped while the query is blank, even if answerState still
                    // holds one.
                    val answers = if (!query.value.isBlank()) answerState.value?.matches ?: emptyList() else emptyList()
                    val onQueryChange = remember(query) { StateSetter(query, 21) }
                    // No count while neither a query nor a filter is set.
                    val count: Int? = if (items != null) {
                        // E.g. query "milk" with 3 matching items gives 3.
                        if (query.value.isBlank() && filterState.value.isEmpty()) null else items.size
                    } else {
                        // Also no count while items is null.
                        null
                    }
                    FilterPanels(
                        isPro,
                        expanded,
                        onExpandedChange,
                        refine,
                        onRefineChange,
                        ask,
                        onAskChange,
                        labels,
                        answers,
                        onQueryChange,
                        count,
                    )
                }
                DataStoreBanner(app.getDataStore())
                // Shown only while syncState is exactly SyncInProgress.
                AnimatedVisibility(visible = syncState.value == SyncInProgress, content = syncingContent)
                // The indicator follows refreshing, and the same state is handed to RefreshAction.
                PullToRefreshBox(
                    isRefreshing = refreshing.value,
                    onRefresh = remember(scope, app) { RefreshAction(scope, app, refreshing, 0) },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    NotesList(
                        items,
                        filterState,
                        focusManager,
                        isSearching,
                        showFilters,
                        onSelect,
                        app,
                        filtersOpen,
                        query,
                        askMode,
                        labelsState,
                        screenState,
                        listState,
                        userState,
                        selectedNotes,
                        openNoteState,
                    )
                }
            }
            // Add buttons show in the Notes view or in any label view, never while notes are
            // selected; Trash without a label hides them.
            val showButtons = (screenState.value.mode == ViewMode.Notes || screenState.value.label != null) &&
                selectedNotes.value.isEmpty()
            if (showButtons) {
                Column(
                    modifier = Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both buttons go through onNewNote, told apart by kinds 3 and 4; keyed on
                    // onNewNote so a new callback replaces the old one.
                    SmallFloatingActionButton(
                        onClick = remember(onNewNote) { CapturePhotoTask(onNewNote, 3) },
                        shape = RoundedCornerShape(14.dp),
                        containerColor = colors.surface,
                        contentColor = colors.text,
                        content = smallFabContent,
                    )
                    FloatingActionButton(
                        onClick = remember(onNewNote) { CapturePhotoTask(onNewNote, 4) },
                        shape = RoundedCornerShape(18.dp),
                        containerColor = colors.text,
                        contentColor = colors.background,
                        content = newNoteFabContent,
                    )
                }
            }
        }
    }
}

/**
 * The notes list with its callbacks (NoteScreenLambda kind 0 calls it so): open a note by id, new note (false)
 * or list (true), then the drawer's three actions. It keeps the screen's states and hands them to NotesScreen;
 * the notes shown are the active ones (pinned first) that match the Place's label, the filter and the query.
 */
fun notesScreen(
    app: TackApp,
    onOpenNote: (Any?) -> Unit,
    onNew: (Any?) -> Unit,
    onSettings: () -> Unit,
    onLabels: () -> Unit,
    onDrawerAction: () -> Unit,
    composer: e0.s_2,
    changed: Int,
) = composer.call {
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val filterState = remember { mutableStateOf(Refine()) }
    val filtersOpen = remember { mutableStateOf(false) }
    val askMode = remember { mutableStateOf(false) }
    val expandedState = remember { mutableStateOf(false) }
    val selectedNotes = remember { mutableStateOf(emptySet<Note>()) }
    val screenState = remember { mutableStateOf(Place()) }
    val dialogs = remember { List(4) { mutableStateOf(false) } }
    val userState = remember { mutableStateOf<User?>(null) }
    LaunchedEffect(app) { app.sessionStore.stateFlow.collect { userState.value = it } }
    val labelsState = app.database.observeLabels().collectAsState(emptyList())
    val answerState = remember { mutableStateOf<AskAnswer?>(null) }
    @Suppress("UNCHECKED_CAST")
    val syncState = (app.database.syncState as StateFlow<SyncState>).collectAsState()
    val refreshing = remember { mutableStateOf(false) }
    val listState = remember { mutableStateOf<Any?>(null) }
    val openNoteState = remember { mutableStateOf<Any?>(null) }
    val drawerState = remember { a0.h1_2(DrawerState(DrawerValue.Closed)) }
    val all = app.database.notes.collectAsState(null).value
    val place = screenState.value
    val refine = filterState.value
    val text = query.value.trim()
    val items = all?.filter { note ->
        (place.label == null || note.labels.any { it.id == place.label.id }) &&
            refine.matches(note, userState.value?.id) &&
            (text.isEmpty() || note.title.contains(text, true) || note.body.contains(text, true))
    }
    NotesScreen(
        ThemeColors.LocalColors.current, items, ArrayList(selectedNotes.value), scope, app, { onOpenNote(it.id) },
        query, drawerState, filtersOpen, filterState, askMode, LocalFocusManager.current,
        userState.value?.settings?.layout == "list", filtersOpen.value, expandedState, selectedNotes, screenState,
        dialogs[0], dialogs[1], dialogs[2], dialogs[3], userState, labelsState, answerState, syncState, refreshing,
        listState, openNoteState, onNew,
    )()
}

/** "1 note", "3 notes", as NoteBatchAction's messages call it. */
fun noteCountLabel(count: Int) = noteCountText(count)

/**
 * The selection menu's flag writes (NoteBatchAction 1 pin, 2 archive): the selection ends, each note gets the
 * fields [fields] maps it to (through noteMapUploader, then one sync), and [message] shows if given.
 */
@Suppress("UNCHECKED_CAST")
fun deleteNotes(notes: ArrayList<Note>, app: TackApp, selection: e0.a0_2, message: String?, fields: (Any?) -> Any?, onAction: Any?) {
    selection.value = emptySet<Note>()
    app.appScope.launch { noteMapUploader(notes, app) { fields(it) as Map<String, Any?> } }
    if (message != null) app.registry.showSnackbar(message)
}
