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
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material.icons.outlined.Unarchive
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.repository.UuidGenerator
import app.sync.SyncStatus
import app.ui.notes.ActionHandler
import app.ui.notes.CheckedItemsDeleteAction
import app.ui.notes.ChecklistItemAction
import app.ui.notes.ChecklistContent
import app.ui.notes.ColorMenuLambda
import app.ui.notes.ColorPickCallback
import app.ui.notes.LoadNotesCoroutine
import app.ui.notes.NoteArchiveCoroutine
import app.ui.notes.NoteDiscardLambda
import app.ui.notes.NoteItemsUpdater
import app.ui.notes.NoteLabelsOrSharingAction
import app.sharing.ShareSheet
import app.ui.notes.NotePinCoroutine
import app.ui.notes.NoteRefreshEffect
import app.ui.notes.NoteTextFormatter
import app.ui.notes.NoteTextLambda
import app.ui.notes.ReminderSaveCoroutine
import app.ui.notes.ReminderSheet
import app.ui.notes.ReminderSyncCoroutine
import app.ui.notes.RestoreNoteCoroutine
import app.ui.notes.UndoRedoAction
import app.ui.notes.Words
import app.ui.notes.ButtonLambda
import app.ui.notes.runBody
import app.ui.notes.saveChanges
import app.ui.notes.shareNote
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Settings
import com.velvedor.app.data.remote.User
import dictation.DictationManager
import e0.files
import e0.a0_2
import e0.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reminders.ReminderText
import theme.LocalAppColors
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
    val id = remember(noteId) { noteId ?: UuidGenerator.createV7() }
    val note by app.noteRepository.observeNote(id).collectAsState(null)
    val scope = rememberCoroutineScope()
    val s = remember(id) { List(10) { mutableStateOf<Any?>(null) } }
    val (created, title, body, items, list) = s
    val (color, job, counts, menu, loaded) = s.drop(5)
    val edits = remember(id) { mutableMapOf<String, Any?>() }
    val undo = remember(id) { ArrayDeque<Words>() }
    val redo = remember(id) { ArrayDeque<Words>() }
    val finished = remember(id) { mutableStateOf(false) }
    val sharing = remember(id) { mutableStateOf(false) }
    val reminding = remember(id) { mutableStateOf(false) }
    val labelling = remember(id) { mutableStateOf(false) } // notelinks: the label sheet
    val notReminder = remember(id) { mutableStateOf<String?>(null) }
    remember(id) {
        created.value = noteId != null; title.value = ""; body.value = ""
        items.value = (ChecklistItemAction(0, noteId == null && isList)() as MutableState<*>).value
        list.value = isList; color.value = "default"; counts.value = Pair(0, 0); menu.value = false; loaded.value = noteId == null
    }
    val user by app.account().user.collectAsState(null)
    val status = app.noteRepository.syncState.collectAsState() as State<SyncStatus?>
    // The stored note is copied into the fields once, when it first arrives.
    LaunchedEffect(note) {
        val n = note
        if (n != null && loaded.value != true) {
            title.value = n.title; body.value = n.body; items.value = n.items; list.value = n.isChecklist; color.value = n.color
            loaded.value = true
        }
    }
    // Pending edits are written first, then [block] runs on the app's scope.
    fun act(block: suspend CoroutineScope.() -> Unit) = app.scope.launch {
        (job.value as Job?)?.cancel()
        saveChanges(edits, app, id, created, title, body, items, list, color, true)
        block()
    }
    val leave = { scope.launch { NoteDiscardLambda(noteId, app, job, edits, id, created, title, body, items, list, color, status, onBack, finished)() } }
    BackHandler { leave() }
    val text = { kind: Int ->
        NoteTextLambda(undo, redo, object : g5.z_2, CoroutineScope by scope {}, loaded, counts, title as MutableState<String>,
            body as MutableState<String>, items, list, counts, edits as Map<String, Any>, app, job, id, created, color, kind)
    }
    // Undo (kind 1) moves from the undo stack to the redo stack; redo (kind 0) the other way.
    val step = { kind: Int ->
        UndoRedoAction(if (kind == 1) undo else redo, if (kind == 1) redo else undo, title, body, items, list, job, created, edits, app, color, id, menu, menu, counts, kind)
    }
    val (undos, redos) = counts.value as Pair<Int, Int>
    val colors = LocalAppColors.current
    var dictation: DictationManager? = null
    Column(Modifier.fillMaxSize().background(colors.noteColor(color.value as String)).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(4.dp)) {
            Button(Icons.AutoMirrored.Filled.ArrowBack, "Back") { leave() }
            Box(Modifier.weight(1f))
            Button(Icons.AutoMirrored.Filled.Undo, "Undo", undos > 0) { step(1)() }
            Button(Icons.AutoMirrored.Filled.Redo, "Redo", redos > 0) { step(0)() }
            val stored = note
            if (stored != null) {
                val pinned = stored.isPinned
                Button(if (pinned) Icons.Filled.PushPin else Icons.Outlined.PushPin, if (pinned) "Unpin" else "Pin") {
                    act { NotePinCoroutine(app, id, true, !pinned, null)() }
                }
                val archived = stored.isArchived
                Button(if (archived) Icons.Outlined.Unarchive else Icons.Outlined.Archive, if (archived) "Unarchive" else "Archive") {
                    act { NoteArchiveCoroutine(app, id, !archived, null)(this) }
                    app.messages.show(if (archived) "Note unarchived" else "Note archived", "Undo", NotePinCoroutine(app, id, !archived, stored.isPinned, null))
                    leave()
                }
                Button(Icons.Outlined.Delete, "Trash") {
                    app.scope.launch { LoadNotesCoroutine(app, id, job as MutableState<Job?>, edits, created, title, body, items, list, color, null)(this) }
                    app.messages.show("Note moved to the trash", "Undo", RestoreNoteCoroutine(app, id, null, 0))
                    if (!finished.value) { finished.value = true; onBack() }
                }
            }
            // Dictated text goes into the note as NoteTextFormatter puts it: a checklist's new items, or the body's end.
            val account = remember { mutableStateOf<User?>(null) }.also { it.value = user }
            dictation = AttachMenu(app, id, job, edits, s.take(6), NoteTextFormatter(app, list as MutableState<Boolean>, account, undo, redo,
                object : g5.z_2, CoroutineScope by scope {}, items as MutableState<List<ChecklistItem>>, loaded as MutableState<String>,
                counts as MutableState<String?>, title as MutableState<Int>, body as MutableState<String>, counts as MutableState<Boolean?>, edits,
                job as MutableState<String>, id, created as MutableState<Map<String, String?>?>, color as MutableState<Map<String, String?>?>))
            Box {
                Button(Icons.Outlined.MoreVert, "More") { menu.value = true }
                val context = LocalContext.current
                DropdownMenu(menu.value == true, { menu.value = false }) {
                    val close = { menu.value = false }
                    DropdownMenuItem({ Text(if (stored?.reminder != null) "Change reminder" else "Remind me") }, { close(); reminding.value = true })
                    if (list.value == true && (items.value as List<ChecklistItem>).any { it.checked }) {
                        DropdownMenuItem({ Text("Untick all items") }, { CheckedItemsDeleteAction(menu, items, undo, redo, scope, loaded, counts, title, body,
                            list, counts, edits, app, job, id, created, color)() })
                        DropdownMenuItem({ Text("Delete ticked items") }, { CheckedItemsDeleteAction(app, menu, items, undo, redo, scope, loaded, counts,
                            title, body, list, counts, edits, job, id, created, color)() })
                    }
                    if (stored != null) {
                        DropdownMenuItem({ Text("Make a copy") }, {
                            close()
                            scope.launch {
                                (job.value as Job?)?.cancel()
                                saveChanges(edits, app, id, created, title, body, items, list, color, true)
                                app.noteRepository.copyNote(id)?.let { app.messages.show("Copy made"); onCopy(it) }
                            }
                        })
                        DropdownMenuItem({ Text("Version history") }, {
                            close()
                            scope.launch { NoteRefreshEffect(onHistory, id, job as MutableState<Job?>, edits as Map<String, Boolean>, app, id, created as MutableState<Job?>,
                                title as MutableState<Boolean>, body as MutableState<Boolean>, items as MutableState<Boolean>, list as MutableState<Boolean>, color as MutableState<Boolean>)(this) }
                        })
                        DropdownMenuItem(composable(NoteLabelsOrSharingAction(stored, 1)), { close(); act { sharing.value = true } })
                        DropdownMenuItem(composable(NoteLabelsOrSharingAction(stored, 0)), { close(); act { labelling.value = true } }) // notelinks
                    }
                    DropdownMenuItem({ Text("Send") }, {
                        shareNote(context, menu as MutableState<Boolean>, title as MutableState<String>, list as MutableState<Boolean>, items as MutableState<List<*>>, body as MutableState<String>)
                    })
                    val pick = ColorPickCallback(a0_2(color), edits as Map<String, String>, app, a0_2(job), id, a0_2(created), a0_2(title), a0_2(body), a0_2(items), a0_2(list))
                    ColorMenuLambda(colors, pick, menu as MutableState<Boolean>, 0)(this)
                }
                // Leaving the note closes the editor, as the trash does.
                if (sharing.value && stored != null) ShareSheet(app, stored, { sharing.value = false }) { if (!finished.value) { finished.value = true; onBack() } }
            }
        }
        // A reminder the title (else the text) names: Set reminder saves it and takes its words out of the note.
        val named = remember(title.value, body.value) {
            val now = ZonedDateTime.now().withNano(0)
            ReminderText.parse(title.value as String, now)?.let { G4.q_2(it, it.getTitle(), body.value) }
                ?: ReminderText.parse(body.value as String, now)?.let { G4.q_2(it, title.value, it.getTitle()) }
        }
        val quick = named?.f as app.reminder.QuickReminder?
        if (named != null && quick != null && notReminder.value != "${title.value}\n${body.value}") {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(ReminderText.describe(quick), Modifier.weight(1f))
                TextButton({
                    scope.launch {
                        (job.value as Job?)?.cancel()
                        saveChanges(edits, app, id, created, title, body, items, list, color, true)
                        runBody(ReminderSaveCoroutine(named, app, id, a0_2(created), edits, a0_2(title), a0_2(body), a0_2(items), a0_2(list), a0_2(color),
                            undo, redo, object : g5.z_2, CoroutineScope by scope {}, a0_2(loaded), a0_2(counts), a0_2(counts), a0_2(job), null))
                    }
                }) { ButtonLambda(0, colors)(Unit) }
                IconButton({ notReminder.value = "${title.value}\n${body.value}" }) { Icon(Icons.Outlined.Close, "Not a reminder") }
            }
        }
        TextField(title.value as String, text(0), Modifier.fillMaxWidth().padding(horizontal = 16.dp), placeholder = { Text("Title") })
        if (list.value == true) {
            val settings = user?.settings ?: Settings()
            val onItems = NoteItemsUpdater(undo as ArrayDeque<Any>, redo as ArrayDeque<Any>, scope, loaded as MutableState<Boolean>, counts as MutableState<Job?>,
                title as MutableState<Job?>, body as MutableState<Boolean>, items as MutableState<Boolean>, list as MutableState<Boolean>,
                counts as MutableState<Boolean>, edits as Map<String, Boolean>, app, job as MutableState<Boolean>, id, created as MutableState<List<Any>>, color as MutableState<List<Any>>)
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
                files { ChecklistContent(items.value as List<*>, false, settings.newItemsBottom, settings.checkedBottom, onItems, it, 0) }
            }
        } else {
            TextField(body.value as String, text(1), Modifier.fillMaxWidth().weight(1f).padding(16.dp), placeholder = { Text("Note") })
        }
        NoteImages(app, id, note?.attachments.orEmpty())
        NoteLinks(app, note, user, reminding, labelling, onOpenNote) // notelinks: label chips, related notes
        // While listening: the status, the input level and Stop (ActionHandler 3).
        val listening by dictation!!.state.collectAsState()
        files { ActionHandler(3, dictation, listening)(it, 0) }
    }
    if (reminding.value) {
        ReminderSheet(note?.reminder, list.value == true, { reminding.value = false }) { chosen ->
            reminding.value = false
            app.scope.launch {
                (job.value as Job?)?.cancel()
                runBody(ReminderSyncCoroutine(app, id, chosen, a0_2(created), edits, a0_2(title), a0_2(body), a0_2(items), a0_2(list), a0_2(color), null))
            }
        }
    }
}

@Composable
private fun Button(icon: ImageVector, label: String, enabled: Boolean = true, onClick: () -> Unit) =
    IconButton(onClick, enabled = enabled) { Icon(icon, label) }
