// The note editor's saving and history helpers (NoteEditorKt, NoteEditor), over its six states: created, title, body, items, is-list, colour.
package app.ui.notes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.repository.CreateNoteAction
import app.repository.NoteRepository
import app.repository.TrashNote
import app.repository.UpdateNoteFields
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import compose.call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** True once the note is stored (the created state); a new note is stored on its first content. */
fun hasNoteContent(created: MutableState<*>): Boolean = created.value == true

fun MutableState<*>.isNewNote(): Boolean = !hasNoteContent(this)

/** Whether the note is a checklist (its is-list state), as NoteTextFormatter asks. */
fun isChecklist(isList: MutableState<*>): Boolean = isList.value == true

/** Writes the queued [edits]: a new note with content is created whole, a stored one gets the queued fields. */
suspend fun saveChanges(
    edits: Map<*, *>, app: TackApp, noteId: String, created: MutableState<*>, title: MutableState<*>, body: MutableState<*>,
    items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, immediate: Boolean,
) {
    @Suppress("UNCHECKED_CAST") val queued = edits as MutableMap<String, JsonElement>
    val fields = synchronized(queued) { queued.toMap().also { queued.clear() } }
    val repository = app.noteRepository
    if (created.value != true) {
        val list = items.value as List<*>
        if ((title.value as String).isBlank() && (body.value as String).isBlank() && list.none { (it as ChecklistItem).text.isNotBlank() }) return
        (created as MutableState<Any?>).value = true
        val note = mapOf(
            "title" to JsonPrimitive(title.value as String), "body" to JsonPrimitive(body.value as String),
            "is_checklist" to JsonPrimitive(isList.value as Boolean), "color" to JsonPrimitive(color.value as String),
            // The items as they stand (a new list's blank one too), so the stored note is what the editor shows.
            "items" to Json.encodeToJsonElement(ListSerializer(ChecklistItem.serializer()), list as List<ChecklistItem>),
        )
        CreateNoteAction(repository, JsonObject(note + fields), noteId)()
    } else if (fields.isNotEmpty()) {
        UpdateNoteFields(repository, noteId, fields)
    } else return
    repository.requestSync()
}

/** [queueSave] under NoteTextLambda's name. */
fun patchNoteField(
    edits: Map<*, *>, app: TackApp, job: MutableState<*>, noteId: String?, created: MutableState<*>, title: MutableState<*>,
    body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, field: String, value: JsonElement, immediate: Boolean,
) = NoteEditorKt.queueSave(edits, app, job, noteId!!, created, title, body, items, isList, color, field, value, immediate)

fun snapshotState(title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>) =
    Words(title.value as String, body.value as String, items.value as List<*>, isList.value as Boolean)

/** Before an edit: the current text goes on the undo stack and the redo stack empties. */
@Suppress("UNCHECKED_CAST")
fun pushHistory(
    undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>,
    title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>,
) {
    (undo as ArrayDeque<Words>).addLast(snapshotState(title, body, items, isList))
    redo.clear()
    (counts as MutableState<Any?>).value = Pair(undo.size, 0)
}

/** [pushHistory] under NoteTextLambda's name. */
fun markEdited(
    undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>,
    title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>,
) = pushHistory(undo, redo, scope, draft, counts, title, body, items, isList, last)

/** Puts an undo or redo [snapshot] back into the fields and queues their save. */
@Suppress("UNCHECKED_CAST")
fun applyChanges(
    job: MutableState<*>, created: MutableState<*>, title: MutableState<Any?>, edits: Map<*, *>, app: TackApp,
    color: MutableState<*>, noteId: String, historyVersion: MutableState<*>, body: MutableState<Any?>,
    items: MutableState<Any?>, isList: MutableState<Any?>, selection: MutableState<*>, snapshot: Words,
) {
    title.value = snapshot.title
    body.value = snapshot.body
    items.value = snapshot.items
    isList.value = snapshot.isList
    val save = { field: String, value: JsonElement ->
        NoteEditorKt.queueSave(edits, app, job, noteId, created, title, body, items, isList, color, field, value, false)
    }
    save("title", JsonPrimitive(snapshot.title))
    save("body", JsonPrimitive(snapshot.body))
    save("is_checklist", JsonPrimitive(snapshot.isList))
    save("items", Json.encodeToJsonElement(ListSerializer(ChecklistItem.serializer()), snapshot.items as List<ChecklistItem>))
}

/** [NoteEditorKt.replaceItems] under NoteItemsUpdater's name. */
fun setItems(
    undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>, title: MutableState<*>,
    body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>, edits: Map<*, *>, app: TackApp,
    job: MutableState<*>, noteId: String, created: MutableState<*>, color: MutableState<*>, list: List<*>,
) = NoteEditorKt.replaceItems(undo, redo, scope, draft, counts, title, body, items, isList, last, edits, app, job, noteId, created, color, list)

/** The editor's members that Java and ColorPickCallback call on NoteEditorKt. */
object NoteEditorKt {
    /** [pushHistory], as NoteSaveAction calls it. */
    @JvmStatic
    fun pushHistory(
        undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>,
        title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>,
    ) = app.ui.notes.pushHistory(undo, redo, scope, draft, counts, title, body, items, isList, last)

    /** Leaving the editor (NoteSaveAction 1, the back action): dictation stops, then the note is saved, an empty new one discarded, and [onBack] runs once. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun stopListening(
        dictation: Any?, scope: CoroutineScope, finished: MutableState<*>, routeId: String?, app: TackApp, job: MutableState<*>,
        edits: Map<*, *>, noteId: String, created: MutableState<*>, title: MutableState<*>, body: MutableState<*>, items: MutableState<*>,
        isList: MutableState<*>, color: MutableState<*>, status: androidx.compose.runtime.State<*>, onBack: Function0<*>,
    ) {
        (dictation as dictation.DictationManager?)?.stopListening()
        scope.launch {
            NoteDiscardLambda(routeId, app, job, edits, noteId, created, title, body, items, isList, color,
                status as androidx.compose.runtime.State<app.repository.SyncState?>, { onBack() }, finished as MutableState<Boolean>)()
        }
    }

    /** After archiving (NoteArchiveAction 0): the editor closes as [stopListening] leaves it. */
    @JvmStatic
    fun closeEditor(
        dictation: Any?, scope: CoroutineScope, finished: MutableState<*>, routeId: String?, app: TackApp, job: MutableState<*>,
        edits: Map<*, *>, noteId: String, created: MutableState<*>, title: MutableState<*>, body: MutableState<*>, items: MutableState<*>,
        isList: MutableState<*>, color: MutableState<*>, status: androidx.compose.runtime.State<*>, onBack: Function0<*>,
    ) = stopListening(dictation, scope, finished, routeId, app, job, edits, noteId, created, title, body, items, isList, color, status, onBack)

    /** [NoteEditor.saveChanges], as its resume state (RetryContinuation) calls it. */
    @JvmStatic
    fun saveChanges(
        edits: Map<*, *>?, app: TackApp?, noteId: String?, created: MutableState<*>?, title: MutableState<*>?, body: MutableState<*>?,
        items: MutableState<*>?, isList: MutableState<*>?, color: MutableState<*>?, immediate: Boolean, continuation: Continuation<Any?>,
    ) = NoteEditor.saveChanges(edits!!, app!!, noteId!!, created!!, title!!, body!!, items!!, isList!!, color!!, immediate, continuation)

    /** A flag state set (StateToggleAction 12 and 13). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setFlagValue(state: MutableState<*>, value: Boolean) { (state as MutableState<Any?>).value = value }

    /** The editor (editor.NoteScreen), as its restart lambda (TitleBarLambda) calls it on the files' composer. */
    @JvmStatic
    fun NoteScreen(
        app: TackApp, noteId: String?, isList: Boolean, onCopy: (Any?) -> Any?, onHistory: (Any?) -> Any?, onOpenNote: (Any?) -> Any?, onBack: () -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.call { editor.NoteScreen(app, noteId, isList, { onCopy(it) }, { onHistory(it) }, { onOpenNote(it) }) { onBack() } }

    /** A checklist change: the text before it goes on the undo stack, then the new [list] is shown and its save queued. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun replaceItems(
        undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>, title: MutableState<*>,
        body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>, edits: Map<*, *>, app: TackApp,
        job: MutableState<*>, noteId: String, created: MutableState<*>, color: MutableState<*>, list: List<*>,
    ) {
        pushHistory(undo, redo, scope, draft, counts, title, body, items, isList, last)
        (items as MutableState<Any?>).value = list
        val value = Json.encodeToJsonElement(ListSerializer(ChecklistItem.serializer()), list as List<ChecklistItem>)
        queueSave(edits, app, job, noteId, created, title, body, items, isList, color, "items", value, false)
    }

    /** Queues [field] and saves after a short pause (at once when [immediate]); a newer save replaces a waiting one. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun queueSave(
        edits: Map<*, *>, app: TackApp, job: MutableState<*>, noteId: String, created: MutableState<*>,
        title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>,
        color: MutableState<*>, field: String, value: JsonElement, immediate: Boolean,
    ) {
        val queued = edits as MutableMap<String, JsonElement>
        synchronized(queued) { queued[field] = value }
        (job.value as Job?)?.cancel()
        val save = SaveNoteLambda(immediate, queued, app, noteId, created, title, body, items, isList, color)
        (job as MutableState<Any?>).value = app.scope.launch { save() }
    }

    /** A labelled text field (ComposeBlockWithFlagsAction redraws it): [style] and [modifier] as given, [maxLines] at most. */
    @JvmStatic
    fun renderTextField(
        text: String, label: String, style: compose.text.TextStyleHolder, modifier: androidx.compose.ui.Modifier, enabled: Boolean, singleLine: Boolean, maxLines: Int,
        onValueChange: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.TextField(text, onValueChange as (String) -> Unit, modifier, enabled, textStyle = style.real,
            label = { androidx.compose.material3.Text(label) }, singleLine = singleLine, maxLines = maxLines)
    }

    /** The colour picker EditorCallback kind 1 draws (nothing builds that kind): compile-only. */
    @JvmStatic
    fun renderColorPicker(label: String, current: String, onChange: (String) -> Unit, onPick: (String) -> Unit, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("renderColorPicker: not in the build")
}

/** The editor's save, as CopyTextCoroutine names it. */
object NoteEditor {
    suspend fun saveNote(
        edits: Map<*, *>, app: TackApp, noteId: String, created: MutableState<*>, title: MutableState<*>, body: MutableState<*>,
        items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, immediate: Boolean,
    ) = saveChanges(edits, app, noteId, created, title, body, items, isList, color, immediate)

    /** Whether the note is stored (the reminder coroutines' name for [hasNoteContent]). */
    fun isSaved(created: MutableState<*>) = hasNoteContent(created)

    /** [saveChanges] called as the resume states call it: with their continuation, suspended or done. */
    fun saveChanges(
        edits: Map<*, *>, app: TackApp, noteId: String, created: MutableState<*>, title: MutableState<*>, body: MutableState<*>,
        items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, immediate: Boolean, continuation: Continuation<Any?>,
    ) = suspend { saveChanges(edits, app, noteId, created, title, body, items, isList, color, immediate) }.startCoroutineUninterceptedOrReturn(continuation)

    /** [pushHistory] under ReminderSaveCoroutine's name. */
    fun resetHistory(
        undo: ArrayDeque<*>, redo: ArrayDeque<*>, scope: CoroutineScope, draft: MutableState<*>, counts: MutableState<*>,
        title: MutableState<*>, body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, last: MutableState<*>,
    ) = pushHistory(undo, redo, scope, draft, counts, title, body, items, isList, last)

    /** [patchNoteField] under ReminderSaveCoroutine's name. */
    fun patchField(
        edits: Map<*, *>, app: TackApp, job: MutableState<*>, noteId: String?, created: MutableState<*>, title: MutableState<*>,
        body: MutableState<*>, items: MutableState<*>, isList: MutableState<*>, color: MutableState<*>, field: String, value: JsonElement, immediate: Boolean,
    ) {
        patchNoteField(edits, app, job, noteId, created, title, body, items, isList, color, field, value, immediate)
        fieldSave = job.value as Job?
    }

    /** The save [patchField] started last: [patchNote] waits for it, so the field is stored before the reminder. */
    @Volatile var fieldSave: Job? = null
}

/** The note's fields patched (the reminder coroutines' call, with their continuation). */
@Suppress("UNCHECKED_CAST")
fun NoteRepository.patchNote(id: String, fields: Map<*, *>, continuation: Continuation<Any?>) =
    suspend { NoteEditor.fieldSave?.join(); updateFields(id, fields as Map<String, JsonElement>) }.startCoroutineUninterceptedOrReturn(continuation)

/** A sync now (the reminder coroutines' refresh, with their continuation). */
fun NoteRepository.refresh(continuation: Continuation<Any?>) = suspend { syncNow() }.startCoroutineUninterceptedOrReturn(continuation)

/** Runs a resume-state body (a Function2 taking the scope and a continuation) in this coroutine, as launch would. */
suspend fun CoroutineScope.runBody(body: (Any?, Any?) -> Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    body.invoke(this, object : kotlin.coroutines.Continuation<Any?> {
        override val context get() = continuation.context
        override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
    })
}

/** Trashing, as LoadNotesCoroutine names it. */
suspend fun NoteRepository.trashNoteAsync(id: String) = TrashNote(this, id, true)
