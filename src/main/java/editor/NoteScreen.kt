package editor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.notes.ActionHandler
import app.ui.notes.ChecklistItemAction
import app.ui.notes.ChecklistContent
import app.ui.notes.ColorMenuLambda
import app.ui.notes.ColorPickCallback
import app.ui.notes.NoteItemsUpdater
import app.sharing.ShareSheet
import app.ui.notes.NotePinCoroutine
import app.ui.notes.NoteTextFormatter
import app.ui.notes.NoteTextLambda
import app.ui.notes.ReminderSaveCoroutine
import app.ui.notes.ReminderSheet
import app.ui.notes.ReminderSyncCoroutine
import app.ui.notes.UndoRedoAction
import app.ui.notes.Words
import app.ui.notes.ButtonLambda
import app.ui.notes.runBody
import app.ui.notes.saveChanges
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import app.ui.notes.CopyNoteSuspend
import app.ui.notes.GuardedOnceAction
import app.ui.notes.NoteArchiveAction
import app.ui.notes.NoteDropdownContent
import app.ui.notes.NoteLoadEffect
import app.ui.notes.NoteMenuActionContent
import app.ui.notes.NoteSaveAction
import app.ui.notes.NoteSyncEffect
import app.ui.notes.NoteToolbarContent
import app.ui.notes.NoteTrashAction
import app.ui.notes.OptionalStringAction
import app.ui.notes.ShowNoteSuspend
import com.velvedor.app.data.remote.Note
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Settings
import com.velvedor.app.data.remote.User
import dictation.DictationManager
import compose.files
import compose.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reminders.ReminderText
import ui.theme.ThemeColors
import java.time.ZonedDateTime

/**
 * The note editor (routes note/{id}, new, newlist): title and body saved as they are typed, with undo and redo, pin,
 * archive, trash, colour, make a copy, send and the history link; leaving saves, and a new empty note is discarded.
 * A reminder is set, changed or removed in the reminder sheet; one that the title or text names is offered above it.
 * Its state is six states (created, title, body, items, is-list, colour), the queued fields and the pending save.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NoteScreen(
    app: TackApp,
    noteId: String?,
    isList: Boolean = false,
    onCopy: (String) -> Unit = {},
    onHistory: (String) -> Unit = {},
    onOpenNote: (String) -> Unit = {},
    onBack: () -> Unit,
) {
    val id = remember(noteId) { OptionalStringAction(noteId, 0)() as String }
    val note by app.noteRepository.observeNote(id).collectAsState(null)
    val scope = rememberCoroutineScope()
    // The states: created and loaded start as OptionalStringAction 1 and 2 say (a stored note, a new one).
    val s = remember(id) { List(14) { i -> if (i == 0 || i == 9) OptionalStringAction(noteId, if (i == 0) 1 else 2)() as MutableState<Any?> else mutableStateOf<Any?>(null) } }
    val (created, title, body, items, list) = s
    val (color, job, counts, menu, loaded) = s.drop(5)
    val (finished, background, stored, statusState) = s.drop(10)
    val edits = remember(id) { mutableMapOf<String, Any?>() }
    val undo = remember(id) { ArrayDeque<Words>() }
    val redo = remember(id) { ArrayDeque<Words>() }
    val sharing = remember(id) { mutableStateOf<Any?>(false) }
    // The overflow's "Add label / Change labels" entry saves, then sets this: the label sheet shows while it is true.
    val labeling = remember(id) { mutableStateOf<Any?>(false) }
    val reminding = remember(id) { mutableStateOf(false) }
    val notReminder = remember(id) { mutableStateOf<String?>(null) }
    remember(id) {
        title.value = ""; body.value = ""; finished.value = false
        items.value = (ChecklistItemAction(0, noteId == null && isList)() as MutableState<*>).value
        list.value = isList; color.value = "default"; counts.value = Pair(0, 0); menu.value = false
    }
    val user by app.account().user.collectAsState(null)
    statusState.value = app.noteRepository.syncState.collectAsState().value
    val outbox = app.noteRepository.outbox.collectAsState(emptySet())
    val fileScope = scope
    // The stored note is copied into the fields once, when it first arrives (CopyNoteSuspend); after that a change made
    // elsewhere is taken in while nothing here waits to be saved (NoteSyncEffect).
    LaunchedEffect(note, outbox.value) {
        stored.value = note
        runBody(CopyNoteSuspend(stored, loaded, title, body, items, list, color, background, null))
        NoteSyncEffect(edits as Map<String, String>, id, undo, redo, stored as MutableState<Note?>, loaded as MutableState<Boolean>, job as MutableState<Job?>,
            outbox, title as MutableState<String?>, body as MutableState<String?>, items as MutableState<List<ChecklistItem>>, list as MutableState<Boolean>,
            counts as MutableState<Pair<Int, Int>>, color as MutableState<String?>, background as MutableState<String?>)(this)
    }
    // However the editor goes, the last edits are saved and synced (NoteLoadEffect).
    DisposableEffect(id) {
        onDispose { app.scope.launch { NoteLoadEffect(app, job as MutableState<Job?>, edits as Map<String, Boolean>, id, created as MutableState<Job?>,
            title as MutableState<Boolean>, body as MutableState<Boolean>, items as MutableState<Boolean>, list as MutableState<Boolean>,
            color as MutableState<Boolean>, finished as MutableState<Boolean>)(this) } }
    }
    // Pending edits are written first, then [block] runs on the app's scope.
    fun act(block: suspend CoroutineScope.() -> Unit) = app.scope.launch {
        (job.value as Job?)?.cancel()
        saveChanges(edits, app, id, created, title, body, items, list, color, true)
        block()
    }
    var dictation: DictationManager? = null
    val back = object : Function0<Unit> { override fun invoke() = onBack() }
    // Leaving (NoteSaveAction 1): dictation stops, the note is saved (an empty new one discarded), then onBack once.
    val leave = { NoteSaveAction(dictation, fileScope, finished, noteId, app, job, edits, id, created, title, body, items, list, color, statusState, back)() }
    BackHandler { leave() }
    val text = { kind: Int ->
        NoteTextLambda(undo, redo, fileScope, loaded, counts, title as MutableState<String>,
            body as MutableState<String>, items, list, counts, edits as Map<String, Any>, app, job, id, created, color, kind)
    }
    // Undo (kind 1) moves from the undo stack to the redo stack; redo (kind 0) the other way.
    val step = { kind: Int ->
        UndoRedoAction(if (kind == 1) undo else redo, if (kind == 1) redo else undo, title, body, items, list, job, created, edits, app, color, id, menu, menu, counts, kind)
    }
    val (undos, redos) = counts.value as Pair<Int, Int>
    val colors = ThemeColors.LocalColors.current
    val focus = remember { List(2) { FocusRequester() } }
    LaunchedEffect(id) { runBody(ShowNoteSuspend(noteId, isList, focus[0], focus[1], null)) }
    Column(Modifier.fillMaxSize().background(colors.noteColor(color.value as String)).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp)) {
            IconButton({ leave() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
            Box(Modifier.weight(1f))
            // The text ↔ checklist switch (NoteSaveAction 0), then undo and redo; their icons are NoteToolbarContent 0-2.
            IconButton(NoteSaveAction(undo, redo, fileScope, loaded, counts, title, body, items, list, counts, edits, app, job, id, created, color) as () -> Unit) {
                composable(NoteToolbarContent(colors, list, 0) as Function2<Any?, Any?, Any?>)()
            }
            IconButton({ step(1)() }, enabled = undos > 0) { composable(NoteToolbarContent(colors, counts, 1) as Function2<Any?, Any?, Any?>)() }
            IconButton({ step(0)() }, enabled = redos > 0) { composable(NoteToolbarContent(colors, counts, 2) as Function2<Any?, Any?, Any?>)() }
            val shown = note
            if (shown != null) {
                val pinned = shown.isPinned
                IconButton({ act { NotePinCoroutine(app, id, true, !pinned, null)() } }) { composable(NoteMenuActionContent(shown, colors, 0) as Function2<Any?, Any?, Any?>)() }
                // Archive with Undo, then the editor closes (NoteArchiveAction 0).
                IconButton({ NoteArchiveAction(shown, app, id, dictation, fileScope, finished, noteId, job, edits, created, title, body, items, list, color, statusState, back)() }) {
                    composable(NoteMenuActionContent(shown, colors, 1) as Function2<Any?, Any?, Any?>)()
                }
            }
            // Dictated text goes into the note as NoteTextFormatter puts it: a checklist's new items, or the body's end.
            val account = remember { mutableStateOf<User?>(null) }.also { it.value = user }
            dictation = AttachMenu(app, id, job, edits, s.take(6), NoteTextFormatter(app, list as MutableState<Boolean>, account, undo, redo,
                fileScope, items as MutableState<List<ChecklistItem>>, loaded as MutableState<String>,
                counts as MutableState<String?>, title as MutableState<Int>, body as MutableState<String>, counts as MutableState<Boolean?>, edits,
                job as MutableState<String>, id, created as MutableState<Map<String, String?>?>, color as MutableState<Map<String, String?>?>))
            Box {
                IconButton({ menu.value = true }) { Icon(Icons.Outlined.MoreVert, "More") }
                val context = LocalContext.current
                DropdownMenu(menu.value == true, { menu.value = false }) {
                    DropdownMenuItem({ Text(if (shown?.reminder != null) "Change reminder" else "Remind me") }, { menu.value = false; reminding.value = true },
                        leadingIcon = composable(NoteMenuActionContent(shown, colors, 2) as Function2<Any?, Any?, Any?>))
                    // Trash with Undo (NoteTrashAction 0): here, as a ninth toolbar icon pushed More off a phone's width.
                    if (shown != null) DropdownMenuItem({ Text("Move to trash") }, { menu.value = false; NoteTrashAction(app, id, job, edits, created, title, body,
                        items, list, color, back, finished)() }, leadingIcon = { Icon(Icons.Outlined.Delete, null) })
                    // Labels, untick all / delete ticked, make a copy, sharing, version history, send (NoteDropdownContent).
                    NoteDropdownContent(fileScope, created as MutableState<Boolean>, edits, title as MutableState<Int>, body, items as MutableState<List<ChecklistItem>>,
                        app, id, list as MutableState<Boolean>, color as MutableState<String>, undo, redo, onCopy as (Int) -> Unit, onHistory, context,
                        shown ?: Note(id), menu as MutableState<Boolean>, labeling as MutableState<String>, loaded as MutableState<TextRange?>,
                        counts as MutableState<String?>, counts as MutableState<Long>, job as MutableState<Map<String, List<String>?>?>,
                        sharing as MutableState<String?>)(this)
                    val pick = ColorPickCallback(color, edits as Map<String, String>, app, job, id, created, title, body, items, list)
                    ColorMenuLambda(colors, pick, menu as MutableState<Boolean>, 0)(this)
                }
                // Leaving the note closes the editor, as the trash does (GuardedOnceAction: once).
                if (sharing.value == true && shown != null) ShareSheet(app, shown, { sharing.value = false }) { GuardedOnceAction(sharing, back, finished)() }
            }
        }
        // A reminder the title (else the text) names: Set reminder saves it and takes its words out of the note.
        val named = remember(title.value, body.value) {
            val now = ZonedDateTime.now().withNano(0)
            ReminderText.parse(title.value as String, now)?.let { Triple(it, it.getTitle(), body.value) }
                ?: ReminderText.parse(body.value as String, now)?.let { Triple(it, title.value, it.getTitle()) }
        }
        val quick = named?.first as app.reminder.QuickReminder?
        if (named != null && quick != null && notReminder.value != "${title.value}\n${body.value}") {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(ReminderText.describe(quick), Modifier.weight(1f))
                TextButton({
                    scope.launch {
                        (job.value as Job?)?.cancel()
                        saveChanges(edits, app, id, created, title, body, items, list, color, true)
                        runBody(ReminderSaveCoroutine(named, app, id, created, edits, title, body, items, list, color,
                            undo, redo, fileScope, loaded, counts, counts, job, null))
                    }
                }) { ButtonLambda(0, colors)(Unit) }
                IconButton({ notReminder.value = "${title.value}\n${body.value}" }) { Icon(Icons.Outlined.Close, "Not a reminder") }
            }
        }
        TextField(title.value as String, text(0), Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(focus[0]), placeholder = { Text("Title") })
        if (list.value == true) {
            val settings = user?.settings ?: Settings()
            val onItems = NoteItemsUpdater(undo as ArrayDeque<Any>, redo as ArrayDeque<Any>, scope, loaded as MutableState<Boolean>, counts as MutableState<Job?>,
                title as MutableState<Job?>, body as MutableState<Boolean>, items as MutableState<Boolean>, list as MutableState<Boolean>,
                counts as MutableState<Boolean>, edits as Map<String, Boolean>, app, job as MutableState<Boolean>, id, created as MutableState<List<Any>>, color as MutableState<List<Any>>)
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                files { ChecklistContent(items.value as List<*>, false, settings.newItemsBottom, settings.checkedBottom, onItems, it, 0) }
            }
        } else {
            TextField(body.value as String, text(1), Modifier.fillMaxWidth().weight(1f).padding(16.dp).focusRequester(focus[1]), placeholder = { Text("Note") })
        }
        NoteImages(app, id, note?.attachments.orEmpty())
        NoteLinks(app, note, user, reminding, labeling as MutableState<Boolean>, onOpenNote) // label chips, related notes
        // While listening: the status, the input level and Stop (ActionHandler 3).
        val listening by dictation!!.state.collectAsState()
        files { ActionHandler(3, dictation, listening)(it, 0) }
    }
    if (reminding.value) {
        ReminderSheet(note?.reminder, list.value == true, { reminding.value = false }) { chosen ->
            reminding.value = false
            app.scope.launch {
                (job.value as Job?)?.cancel()
                runBody(ReminderSyncCoroutine(app, id, chosen, created, edits, title, body, items, list, color, null))
            }
        }
    }
}

