/*
 * Builds the main notes screen. notesScreen keeps every piece of screen state in remembered
 * Compose states. From the chosen place, the filter, the query and, for Pro users, the server's
 * ask answer, it works out which notes are visible, then hands everything to a NotesScreen inside
 * a navigation drawer. NotesScreen draws either the selection menu or the search bar, then the
 * filter panels, the banners, the pull-to-refresh list and the floating buttons. The four dialog
 * flags are created in notesScreen and passed through NotesScreen to the selection menu, and
 * notesScreen reads them back to decide which dialog to show. The top-level helpers carry out
 * sharing and batch field writes.
 */
package app.ui.notes2

import ui.theme.AppColors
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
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
import kotlinx.coroutines.delay
import app.repository.SyncInProgress
import app.repository.SyncState
import app.repository.ViewMode
import app.ui.SelectAllAction
import notesdb.Label
import app.signin.StateToggle
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import compose.call
import kotlinx.coroutines.flow.StateFlow
import ui.theme.ThemeColors
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Label
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import app.repository.NoteView
import compose.composable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import app.labels.LabelSheetContent
import app.ui.notes.ButtonLambda
import app.ui.notes.ScreenLambda
import compose.files
import app.ui.notes.ReminderChoice
import app.ui.notes.ReminderDialogs
import app.ui.notes.UiCallback
import app.widget.action.ActionCoroutine
import com.velvedor.app.data.remote.ChecklistItem

/**
 * notesScreen rebuilds this holder on every recomposition. Its plain values (items, notes,
 * isSearching, showFilters) are snapshots of that pass, while its MutableStates are live, and the
 * callbacks it creates write back into them.
 */
class NotesScreen(
    val colors: AppColors,
    val items: List<Note>?,
    val notes: ArrayList<Note>,
    val scope: CoroutineScope,
    val app: TackApp,
    val onSelect: (Note) -> Unit,
    val query: MutableState<String>,
    val drawerState: DrawerState,
    val filtersOpen: MutableState<Boolean>,
    val filterState: MutableState<Refine>,
    val askMode: MutableState<Boolean>,
    val focusManager: FocusManager,
    val isSearching: Boolean,
    val showFilters: Boolean,
    val expandedState: MutableState<Boolean>,
    val selectedNotes: MutableState<Set<Note>>,
    val screenState: MutableState<Place>,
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
    /**
     * The opt-in covers the experimental Material 3 PullToRefreshBox used below.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable operator fun invoke() {
        // A Box rather than a Column lets the floating buttons align to the bottom end, drawn over
        // the list.
        Box(modifier = Modifier.fillMaxSize().background(colors.background)) {
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                // While anything is selected, the selection menu takes the search bar's place.
                if (selectedNotes.value.isNotEmpty()) {
                    // Only offered when more than one note is selected.
                    val onMerge = if (notes.size > 1) {
                        // notes is a fresh ArrayList on each pass, but remember compares keys with
                        // equals, so the action is rebuilt only when the selected notes themselves
                        // change.
                        remember(notes, scope, app, onSelect) {
                            MergeNotesAction(notes, scope, selectedNotes, app, onSelect)
                        }
                    } else {
                        null
                    }
                    // all() is true on an empty list, so the isNotEmpty checks keep the pinned and
                    // archived flags false when nothing is there. The total count is 0 while items
                    // is still null.
                    NoteMenu(
                        selectedNotes.value.size,
                        items?.size ?: 0,
                        screenState.value.view == ViewMode.Trash,
                        notes.isNotEmpty() && notes.all { it.isPinned },
                        notes.isNotEmpty() && notes.all { it.isArchived },
                        remember { StateToggle(selectedNotes, 8) },
                        remember(items) { SelectAllAction(5, items, selectedNotes) },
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
                    // Search bar branch, shown only while nothing is selected.
                    val value = query.value
                    val onValueChange = remember(query) { StateSetter(query, 18) }
                    val onMenu = remember(scope, drawerState) { ScopedAction(scope, drawerState, 1) }
                    // The filter button counts as active when the panel is open or any Refine is
                    // set. A colour filter picked with the panel closed still counts.
                    val filtersActive = filtersOpen.value || !filterState.value.isEmpty()
                    val onFiltersOpenChange = remember(filtersOpen) { StateSetter(filtersOpen, 19) }
                    val onClear = remember(query, filterState, filtersOpen, askMode, focusManager) {
                        SearchStopAction(focusManager, query, filterState, filtersOpen, askMode)
                    }
                    // Only the plain Notes place with no label gets the plan-dependent prompt.
                    // Every other view or label place shows "Search".
                    val placeholder = if (screenState.value.view == ViewMode.Notes && screenState.value.label == null) {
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
                        remember(app, isSearching) { PreferenceAction(app, isSearching, 1) },
                    )
                }
                // showFilters holds filtersOpen.value from notesScreen, so the panels follow the
                // open flag but stay hidden during a selection.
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
                    // A blank query hides what the server understood, even if an earlier answer is
                    // still stored in answerState.
                    val answers = if (!query.value.isBlank()) answerState.value?.understood ?: emptyList() else emptyList()
                    val onQueryChange = remember(query) { StateSetter(query, 21) }
                    // No count while neither a query nor a filter is set.
                    val count: Int? = if (items != null) {
                        // A query "milk" with 3 matching notes gives 3. No query and an empty
                        // Refine give null, and so does items being null while notes load.
                        if (query.value.isBlank() && filterState.value.isEmpty()) null else items.size
                    } else {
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
                // The banners sit between the search area and the list, in this order.
                DataStoreBanner(app.workScheduler)
                UpdateBannerSlot(app, colors)
                // The syncing strip appears only while the sync state is exactly SyncInProgress.
                AnimatedVisibility(visible = syncState.value == SyncInProgress, content = syncingContent)
                // The same refreshing state drives the spinner and is passed to RefreshAction
                // together with scope and app.
                PullToRefreshBox(
                    isRefreshing = refreshing.value,
                    onRefresh = remember(scope, app) { RefreshAction(scope, app, refreshing, 0) },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The list gets the already filtered items plus the live states, so its own
                    // callbacks can change the filter, query or selection.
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
            // The buttons show in the Notes view or in any label place, and are hidden while a
            // selection is active.
            val showButtons = (screenState.value.view == ViewMode.Notes || screenState.value.label != null) &&
                selectedNotes.value.isEmpty()
            if (showButtons) {
                Column(
                    modifier = Modifier.align(Alignment.BottomEnd).navigationBarsPadding().padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both buttons call onNewNote through NewNoteAction, differing only in the
                    // kind passed (3 or 4).
                    SmallFloatingActionButton(
                        onClick = remember(onNewNote) { NewNoteAction(onNewNote, 3) },
                        shape = RoundedCornerShape(14.dp),
                        containerColor = colors.surface,
                        contentColor = colors.text,
                        content = smallFabContent,
                    )
                    FloatingActionButton(
                        onClick = remember(onNewNote) { NewNoteAction(onNewNote, 4) },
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
 * or list (true), then the drawer's three actions. It keeps the screen's states and hands them to NotesScreen in the
 * drawer (ListScreenLambda); the notes shown are the Place's that match its label, the filter and the query.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun notesScreen(
    app: TackApp,
    onOpenNote: (Any?) -> Unit,
    onNew: (Any?) -> Unit,
    onSettings: () -> Unit,
    onLabels: () -> Unit,
    onDrawerAction: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.call {
    // This scope is tied to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val filterState = remember { mutableStateOf(Refine()) }
    val filtersOpen = remember { mutableStateOf(false) }
    val askMode = remember { mutableStateOf(false) }
    val expandedState = remember { mutableStateOf(false) }
    val selectedNotes = remember { mutableStateOf(emptySet<Note>()) }
    val screenState = remember { mutableStateOf(Place()) }
    // The four dialog flags are addressed only by index, both here and in the blocks below.
    val dialogs = remember { List(4) { mutableStateOf(false) } }
    val userState = remember { mutableStateOf<User?>(null) }
    // Keyed by app, so the session flow is collected once and keeps userState current until the
    // screen leaves.
    LaunchedEffect(app) { app.sessionStore.stateFlow.collect { userState.value = it } }
    val labelsState = app.database.observeLabels().collectAsState(emptyList())
    val answerState = remember { mutableStateOf<AskAnswer?>(null) }
    @Suppress("UNCHECKED_CAST")
    val syncState = (app.database.syncState as StateFlow<SyncState>).collectAsState()
    val refreshing = remember { mutableStateOf(false) }
    val listState = remember { mutableStateOf<Any?>(null) }
    val openNoteState = remember { mutableStateOf<Any?>(null) }
    val drawerState = remember { DrawerState(DrawerValue.Closed) }
    val place = screenState.value
    // Keyed by view, so moving between labels within the same view reuses the flow. Until the
    // first emission the value is null, which keeps items null.
    val all = remember(place.view) { app.database.notesIn(place.view) }.collectAsState(null).value
    val refine = filterState.value
    // Trimming makes "  milk " and "milk" search alike, and makes a query of only spaces count as
    // empty.
    val text = query.value.trim()
    // The Pro smart search (not Exact): the server's answer to the query, its notes and what it understood of it.
    val smart = userState.value?.plan == "pro" && !expandedState.value
    // The effect restarts on every change to text or smart, which cancels the pending delay.
    // Typing "mi", "mil", "milk" within 300 ms each sends one ask, for "milk". Clearing the answer
    // first makes the list fall back to local matching while it waits.
    LaunchedEffect(text, smart) {
        answerState.value = null
        if (smart && text.isNotEmpty()) {
            delay(300)
            answerState.value = app.database.ask(text)
        }
    }
    val answer = answerState.value
    // A note must match the place's label, the Refine and the query. While an answer with data is
    // present, the server's id list alone decides the query part. Otherwise it is a
    // case-insensitive match on title or body, so "Milk" finds "buy milk".
    val items = all?.filter { note ->
        (place.label == null || note.labels.any { it.id == place.label.id }) &&
            refine.matches(note, userState.value?.id) &&
            (text.isEmpty() || answer?.data?.contains(note.id) ?: (note.title.contains(text, true) || note.body.contains(text, true)))
    }
    val owner = scope
    val focusManager = LocalFocusManager.current
    // Back closes the drawer, else unwinds one layer (selection, panel, filter, place, search) before it leaves.
    BackHandler(drawerState.isOpen, remember(owner) { LaunchActionLambda(owner, drawerState, 0) as () -> Unit })
    // Enabled only while some layer differs from its default. Once everything is reset, including
    // Place(), back is left to the system.
    BackHandler(
        selectedNotes.value.isNotEmpty() || askMode.value || filtersOpen.value || text.isNotEmpty() ||
            !refine.isEmpty || place != Place(),
        remember(focusManager) {
            @Suppress("UNCHECKED_CAST")
            NoteCloseAction(selectedNotes, askMode, filterState, query, filtersOpen, focusManager, screenState as MutableState<Place?>)
        },
    )
    // The drawer lambda is rebuilt on each pass. The labels reach it as a new state holding the
    // current list.
    @Suppress("UNCHECKED_CAST")
    val drawer = ListScreenLambda(
        owner, drawerState, onSettings, remember { screenState as MutableState<Any?> },
        remember { query as MutableState<Any?> }, onLabels, onDrawerAction,
        mutableStateOf<Any?>(labelsState.value), remember { userState as MutableState<Any?> },
    )
    ModalNavigationDrawer({ ModalDrawerSheet { composable(drawer)() } }, drawerState = drawerState) {
        // onSelect passes only the note's id on to onOpenNote. The list layout flag and
        // filtersOpen.value go in as the isSearching and showFilters snapshots.
        val board = NotesScreen(
            ThemeColors.LocalColors.current, items, ArrayList(selectedNotes.value), scope, app, { onOpenNote(it.id) },
            query, drawerState, filtersOpen, filterState, askMode, focusManager,
            userState.value?.settings?.layout == "list", filtersOpen.value, expandedState, selectedNotes, screenState,
            dialogs[0], dialogs[1], dialogs[2], dialogs[3], userState, labelsState, answerState, syncState, refreshing,
            listState, openNoteState, onNew,
        )
        // The board's own texts and icons take the theme's text colour (a light one in a dark theme).
        CompositionLocalProvider(LocalContentColor provides board.colors.text) { board() }
    }
    val colors = ThemeColors.LocalColors.current
    // chosen is captured before any dialog clears the selection, so the actions below still have
    // the notes to act on.
    val chosen = ArrayList(selectedNotes.value)
    // The selection menu's dialogs, by the slots NotesScreen hands their flags to: labels, remind, share, delete forever.
    if (dialogs[0].value) {
        // Starts with the labels every selected note shares: {a,b} and {b,c} give {b}.
        // reduceOrNull yields null for an empty selection, which orEmpty turns into an empty set.
        // It is remembered unkeyed, so it is worked out once per opening.
        val checked = remember { mutableStateOf(chosen.map { note -> note.labels.map { it.id }.toSet() }.reduceOrNull { a, b -> a intersect b }.orEmpty()) }
        val labelQuery = remember { mutableStateOf("") }
        val labels = labelsState.value
        val name = labelQuery.value.trim()
        // Dismissing the sheet only clears its flag; label changes already made stay made.
        ModalBottomSheet({ dialogs[0].value = false }) {
            // Label toggles launch in app.appScope so the write outlives the sheet. The list
            // matches names case-insensitively, and the last flag is true when the typed name
            // already exists, so "Work" counts as an existing "work".
            LabelSheetContent(
                colors, { label, on -> app.appScope.launch { noteLabelUpdater(chosen, app, label, on) } }, app, checked,
                labelQuery, remember(labels) { mutableStateOf(labels) }, scope,
                ArrayList(labels.filter { it.name.contains(name, true) }), labels.any { it.name.equals(name, true) },
            )
        }
    }
    if (dialogs[2].value) {
        // Only owned notes are shared. The rest are passed as a count: 5 selected with 3 owned
        // gives 2.
        val own = chosen.filter { it.isOwner }
        val email = remember { mutableStateOf("") }
        val error = remember { mutableStateOf<String?>(null) }
        val sending = remember { mutableStateOf(false) }
        val close = remember { { dialogs[2].value = false } }
        val done = remember { StateToggle(selectedNotes, 8) }
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            close, composable(ListScreenLambda(own, owner, app, done, close, email as MutableState<Any?>, sending as MutableState<Any?>, error as MutableState<Any?>, colors)),
            dismissButton = { TextButton(close) { Text("Cancel") } },
            title = { Text("Share by e-mail") },
            text = { SharedNotesBanner(own, scope, app, close, done, colors, chosen.size - own.size, email, error, sending)() },
        )
    }
    // Confirming closes the dialog, clears the selection, then starts ActionCoroutine 23 with the
    // ids taken from chosen.
    if (dialogs[3].value) {
        val close = remember { { dialogs[3].value = false } }
        AlertDialog(
            close,
            {
                TextButton({
                    close()
                    selectedNotes.value = emptySet()
                    app.appScope.launch { ActionCoroutine(23, app, chosen.map { it.id })(null) }
                }) { ButtonLambda(23, colors)(Unit) }
            },
            dismissButton = { TextButton(close) { ButtonLambda(24, colors)(Unit) } },
            title = { Text("Delete ${noteCountLabel(chosen.size)} forever?") },
            text = { Text("This can’t be undone.") },
        )
    }
    // The reminder editor closes by clearing its own flag. Its callback gets the chosen list, the
    // flag and the selection.
    if (dialogs[1].value) {
        @Suppress("UNCHECKED_CAST")
        ReminderDialogs.ReminderEditor(
            null, false, { dialogs[1].value = false },
            UiCallback(chosen as ArrayList<ChecklistItem>, dialogs[1] as MutableState<Any?>, app, selectedNotes as MutableState<Any?>) as (ReminderChoice) -> Unit,
        )
    }
}

/** The share field's label. */
val shareFieldLabel: @Composable () -> Unit = { Text("Email") }

/**
 * The drawer (ListScreenLambda mode 0): the account, the places (notes, reminders, archive, trash, each label; a
 * tap picks one through [onPick] and closes the drawer), the labels screen and settings.
 */
fun sidebar(
    place: Place,
    labels: List<Label>,
    user: User?,
    onSettings: () -> Unit,
    onPick: (Any?) -> Any?,
    onLabels: () -> Unit,
    onAction: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.call {
    // The drawer list scrolls, so a long label list stays reachable.
    val colors = ThemeColors.LocalColors.current
    Column(Modifier.verticalScroll(rememberScrollState()).padding(12.dp)) {
        // The account header (ScreenLambda 1): name, e-mail and plan.
        if (user != null) Column(Modifier.padding(16.dp, 12.dp)) { files { ScreenLambda(1, user, colors).invoke(null, it, 0) } }
        // A local helper gives every row the same shape: text, icon, selected flag and click.
        @Composable
        fun item(text: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) = NavigationDrawerItem(
            { Text(text) }, selected, onClick, icon = { Icon(icon, null) },
        )
        // A fixed place is highlighted only when no label is chosen, so in a label place only that
        // label's row lights up.
        for ((view, text, icon) in listOf(
            Triple(NoteView.Notes, "Notes", Icons.Outlined.Lightbulb),
            Triple(NoteView.Reminders, "Reminders", Icons.Outlined.Notifications),
            Triple(NoteView.Archive, "Archive", Icons.Outlined.Archive),
            Triple(NoteView.Trash, "Trash", Icons.Outlined.Delete),
        )) item(text, icon, place.view == view && place.label == null) { onPick(Place(view)) }
        // The "Labels" heading appears only when at least one label exists.
        if (labels.isNotEmpty()) Text("Labels", Modifier.padding(16.dp, 12.dp), colors.secondaryText)
        // Labels are compared by id, so a renamed label stays highlighted.
        for (label in labels) item(label.name, Icons.Outlined.Label, place.label?.id == label.id) { onPick(Place(label = label)) }
        item("Edit labels", Icons.Outlined.Edit, false, onLabels)
        item("Settings", Icons.Outlined.Settings, false, onSettings)
    }
}

/** "1 note", "3 notes", as NoteBatchAction's messages call it. */
fun noteCountLabel(count: Int) = noteCountText(count)

/**
 * The selection menu's flag writes (NoteBatchAction 1 pin, 2 archive): the selection ends, each note gets the
 * fields [fields] maps it to (through noteMapUploader, then one sync), and [message] shows if given.
 */
@Suppress("UNCHECKED_CAST")
fun deleteNotes(notes: ArrayList<Note>, app: TackApp, selection: MutableState<Any?>, message: String?, fields: (Any?) -> Any?, onAction: Any?) {
    // The selection clears at once, before the upload in app.appScope finishes.
    selection.value = emptySet<Note>()
    app.appScope.launch { noteMapUploader(notes, app) { fields(it) as Map<String, Any?> } }
    // The message shows right away, without waiting for the upload's result.
    if (message != null) app.registry.showSnackbar(message)
}

/**
 * Shares [notes] by e-mail (the share dialog's Share button and the field's keyboard Send): once, while not
 * [sending] and the address isn't blank; on success [onDone] and a message, else the server's reason in [error].
 */
@Suppress("UNCHECKED_CAST")
fun share(
    notes: List<*>, scope: CoroutineScope, email: MutableState<*>, sending: MutableState<*>, app: TackApp,
    onDone: () -> Unit, onDismiss: () -> Unit, error: MutableState<*>,
) {
    // The address is trimmed, so one made only of spaces counts as empty and returns early.
    val address = (email.value as String).trim()
    // sending is set before the coroutine starts, so a second tap in the same frame returns here.
    if (sending.value == true || address.isEmpty()) return
    (sending as MutableState<Any?>).value = true
    scope.launch {
        // Only the note ids go to the server.
        val result = app.database.share(ArrayList(notes.map { (it as Note).id }), address)
        // sending resets before the result is handled, so the button works again after either
        // outcome.
        sending.value = false
        result.onSuccess { onDone(); onDismiss(); app.registry.showSnackbar("Shared ${noteCountLabel(notes.size)} with $address") }
            .onFailure { (error as MutableState<Any?>).value = it.message }
    }
}

/** The share field's keyboard Send (KeyboardActionsHandler): [share]. */
fun deleteNotes(
    notes: List<*>, scope: CoroutineScope, email: MutableState<*>, sending: MutableState<*>, app: TackApp,
    onDone: () -> Unit, onDismiss: () -> Unit, error: MutableState<*>,
) = share(notes, scope, email, sending, app, onDone, onDismiss, error)
