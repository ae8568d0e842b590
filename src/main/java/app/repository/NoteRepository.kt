/*
 * Keeps a local Room copy of notes and labels, plus an outbox holding one pending change per note,
 * and reconciles it with the server. Local edits go through queueEdit, which merges into the
 * note's outbox entry. syncNow then runs flushOutbox and pullChanges under syncMutex. The loop
 * started in init runs syncNow whenever requestSync signals the conflated channel. Online-only
 * actions call the API directly, often flushing the outbox first so the server knows new notes,
 * and report failures through MessageBus. saveRemote and applyPending lay still-unsent outbox
 * fields over server copies so a pending edit is not overwritten.
 */
package app.repository

import com.velvedor.app.data.remote.LabelRef
import android.util.Log
import androidx.room.withTransaction
import network.api.ApiJson
import network.api.NoteApi
import notesdb.Label
import notesdb.NoteEntity
import notesdb.OutboxEntry
import app.messages.MessageBus
import com.velvedor.app.data.local.TackDatabase
import com.velvedor.app.data.remote.ApiProblem
import com.velvedor.app.data.remote.AskAnswer
import com.velvedor.app.data.remote.Combined
import com.velvedor.app.data.remote.LabelBody
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.SharedMany
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * The scope passed in hosts the sync loop and the settings writes from setRelatedExpanded, so both
 * live only as long as that scope.
 */
class NoteRepository(
    val db: TackDatabase,
    val api: NoteApi,
    private val session: SessionStore,
    val messages: MessageBus,
    scope: CoroutineScope
) {
    /**
     * syncNow, signOut and migrate take this lock, so clearing the database or resetting the
     * cursor cannot interleave with a running sync.
     */
    private val syncMutex = Mutex()
    /**
     * With CONFLATED capacity, several requestSync calls made while a sync runs collapse into one
     * pending signal, so they cause at most one extra sync.
     */
    private val syncSignal = Channel<Unit>(Channel.CONFLATED)

    init {
        // syncNow catches every exception except cancellation, so a failed sync does not end this
        // loop; it stops only when the scope is cancelled.
        scope.launch {
            while (true) {
                syncSignal.receive()
                syncNow()
            }
        }
    }

    /**
     * Holds one of SyncIdle, SyncRunning or SyncOffline, as syncNow sets them.
     */
    private val _syncState = MutableStateFlow<Any>(SyncIdle)
    val syncState: StateFlow<Any> = _syncState

    val notes = db.notes().observeActive().map { rows -> rows.map { it.toNote() } }
    /**
     * Each entry is keyed by note id, so this is the set of notes that still have unsent changes.
     */
    val outbox = db.outbox().observeAll().map { rows -> rows.map { it.noteId }.toSet() }

    // Per note, how many image uploads are still running.
    private val _uploadCounts = MutableStateFlow<Map<String, Int>>(emptyMap())
    val uploadCounts: StateFlow<Map<String, Int>> = _uploadCounts

    /** The notes of a drawer place. */
    fun notesIn(view: NoteView) = when (view) {
        // Notes reuses the shared flow; each other view builds a new mapped flow on every call.
        NoteView.Notes -> notes
        NoteView.Reminders -> db.notes().observeReminders().map { rows -> rows.map { it.toNote() } }
        NoteView.Archive -> db.notes().observeArchived().map { rows -> rows.map { it.toNote() } }
        NoteView.Trash -> db.notes().observeTrashed().map { rows -> rows.map { it.toNote() } }
    }

    fun allNotes() = db.notes().observeAll().map { rows -> rows.map { it.toNote() } }

    fun observeLabels() = db.labels().observeAll()

    fun observeNote(id: String) = db.notes().observeById(id).map { it?.toNote() }

    fun requestSync() {
        // trySend never suspends, and a conflated channel keeps only the latest signal, so this
        // returns at once.
        syncSignal.trySend(Unit)
    }

    suspend fun syncNow() {
        syncMutex.withLock {
            // Without a session token nothing is sent, and the state is left as it was.
            if (session.token == null) return
            _syncState.value = SyncRunning
            var result: Any = SyncIdle
            try {
                // Sending comes before pulling, so pulled pages meet an outbox that has already
                // been emptied as far as possible.
                flushOutbox()
                pullChanges()
            } catch (e: IOException) {
                Log.w("TackSync", "sync stopped: " + e.message)
                // A network failure leaves the outbox entries in place for the next run and shows
                // the offline state.
                result = SyncOffline
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure is only logged, and the state falls back to SyncIdle.
                Log.e("TackSync", "sync failed", e)
            }
            _syncState.value = result
        }
    }

    suspend fun signOut() {
        syncMutex.withLock {
            // A failed logout call is ignored, so signing out also clears local data while
            // offline.
            runCatching { api.logout() }
            // All three tables are cleared in one transaction, before the session is cleared.
            db.withTransaction {
                db.outbox().deleteAll()
                db.notes().deleteAll()
                db.labels().deleteAll()
            }
            session.clear()
        }
    }

    /**
     * Merges the patch over the pending payload, and later keys win: pending {"title":"A"} plus
     * patch {"title":"B","color":"red"} gives {"title":"B","color":"red"}. If the note is missing
     * locally, nothing is queued.
     */
    suspend fun updateFields(id: String, patch: Map<String, kotlinx.serialization.json.JsonElement>) {
        db.withTransaction {
            val entity = db.notes().byId(id) ?: return@withTransaction
            queueEdit(id, entity) { entry ->
                val pending = ApiJson.json.parseToJsonElement(entry.payload).jsonObject
                entry.copy(payload = JsonObject(pending + patch).toString())
            }
        }
    }

    suspend fun restoreNote(id: String) {
        db.withTransaction {
            val entity = db.notes().byId(id) ?: return@withTransaction
            // The entry is marked trash = false, so flushOutbox calls the restore endpoint after
            // any field update.
            queueEdit(id, entity) { it.copy(trash = false) }
        }
    }

    suspend fun deleteForever(ids: List<String>): Boolean {
        return try {
            // Flushing first lets the server know about notes that are still only queued.
            flushOutbox()
            val deleted = ids.filter { id ->
                val response = api.deleteNoteForever(id)
                // A 404 counts as deleted, since the note is already gone on the server.
                response.isSuccessful || response.code() == 404
            }
            db.notes().deleteByIds(deleted)
            // True only when every id was deleted. Ids that failed stay in the local database.
            deleted.size == ids.size
        } catch (e: IOException) {
            messages.show("Deleting forever needs a connection.", null, null)
            false
        }
    }

    suspend fun copy(id: String): String? {
        return try {
            flushOutbox()
            // A missing body or missing data gives null and stores nothing.
            val copy = api.copyNote(id).body()?.data ?: return null
            db.notes().upsert(listOf(copy.toEntity()))
            copy.id
        } catch (e: IOException) {
            messages.show("Making a copy needs a connection.", null, null)
            null
        }
    }

    suspend fun addImage(noteId: String, bytes: ByteArray, mimeType: String, fileName: String): Boolean {
        // The per-note count rises before any work, and the finally block lowers it, so the count
        // stays balanced on every exit path.
        _uploadCounts.update { it + (noteId to (it[noteId] ?: 0) + 1) }
        return try {
            // syncNow swallows network errors, so the outbox check below is what shows whether the
            // note reached the server.
            syncNow()
            // The server has to know the note before an image can go onto it.
            if (db.outbox().byNoteId(noteId)?.op == "create") {
                throw IOException("note not sent")
            }
            val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
            val response = api.uploadAttachment(noteId, MultipartBody.Part.createFormData("file", fileName, body))
            if (!response.isSuccessful) {
                // The server's own message wins; otherwise a 413 gets the size message and any
                // other status the general one.
                messages.show(
                    errorMessage(response.errorBody()?.string()) ?: if (response.code() == 413) {
                        "That image is too big."
                    } else {
                        "That image couldn’t be added."
                    },
                    null,
                    null
                )
                false
            } else {
                // Pulls the note again so its new attachment shows up locally.
                syncNow()
                true
            }
        } catch (e: IOException) {
            messages.show("Adding images needs a connection. Try again when you’re back online.", null, null)
            false
        } finally {
            _uploadCounts.update { counts ->
                val count = counts[noteId] ?: 1
                // Two uploads on one note make the count 2; the first to finish leaves 1, and the
                // second removes the key.
                if (count <= 1) counts - noteId else counts + (noteId to count - 1)
            }
        }
    }

    suspend fun removeImage(noteId: String, attachmentId: String): Boolean {
        return try {
            val response = api.deleteAttachment(attachmentId)
            // A 404 is taken as already removed and goes on to prune the local copy.
            if (!response.isSuccessful && response.code() != 404) {
                messages.show(errorMessage(response.errorBody()?.string()) ?: "That image couldn’t be removed.", null, null)
                return false
            }
            // The attachment is dropped from the local row at once, before the sync below fetches
            // the server's version.
            db.notes().byId(noteId)?.let {
                val note = it.toNote()
                val kept = note.attachments.filter { attachment -> attachment.id != attachmentId }
                db.notes().upsert(listOf(note.copy(attachments = kept).toEntity()))
            }
            syncNow()
            true
        } catch (e: IOException) {
            messages.show("Removing images needs a connection. Try again when you’re back online.", null, null)
            false
        }
    }

    suspend fun setReminder(noteId: String, at: Instant) {
        // Only the local row changes; no outbox entry is queued. A note without a reminder is left
        // unchanged.
        val entity = db.notes().byId(noteId) ?: return
        val note = entity.toNote()
        val reminder = note.reminder ?: return
        val stamped = at.toString()
        // A one-off reminder moves both times. A recurring reminder keeps remindAt and only moves
        // nextFireAt. Instant.toString gives ISO-8601 in UTC.
        val updated = if (reminder.recurrence == null) {
            reminder.copy(remindAt = stamped, nextFireAt = stamped)
        } else {
            reminder.copy(nextFireAt = stamped)
        }
        db.notes().upsert(listOf(note.copy(reminder = updated).toEntity()))
    }

    suspend fun snooze(id: String, until: String): Boolean {
        return try {
            // True means there is no point retrying: success or a 4xx other than 429. So a 404
            // gives true, while a 429, a 500 or a network failure gives false.
            val response = api.snoozeReminder(id, JsonObject(mapOf("until" to JsonPrimitive(until))))
            val note = response.body()?.data
            if (note != null) saveRemote(note)
            // A client error other than rate limiting won't get better by retrying.
            response.isSuccessful || (response.code() in 400..499 && response.code() != 429)
        } catch (e: IOException) {
            false
        }
    }

    /** [setNoteOwner], as leaving a shared note (WidgetCoroutine 1) calls it; one who left syncs, which drops the note here. */
    suspend fun removeCollaborator(noteId: String, userId: Long, leaving: Boolean) =
        setNoteOwner(noteId, userId, leaving).also { if (it && leaving) syncNow() }

    /**
     * Returns false when the removal call fails or when withConnection catches an IOException,
     * whose null becomes false.
     */
    suspend fun setNoteOwner(noteId: String, userId: Long, value: Boolean): Boolean =
        withConnection("Changing who’s on a note needs a connection.") {
            // Only a successful call triggers the refetch of the note.
            val ok = api.removeCollaborator(noteId, userId).isSuccessful
            // The change stands even when the note can't be fetched again (a non-2xx fetch throws HttpException).
            if (ok) try { refreshNote(noteId) } catch (e: retrofit2.HttpException) {}
            ok
        } ?: false

    suspend fun share(ids: ArrayList<String>, email: String): Result<SharedMany> {
        return try {
            // Flushing first makes sure every id being shared exists on the server.
            flushOutbox()
            val body = JsonObject(
                mapOf(
                    "ids" to JsonArray(ids.map { JsonPrimitive(it) }),
                    "email" to JsonPrimitive(email.trim())
                )
            )
            val response = api.shareNotes(body)
            // A missing body means failure; the server's message, if it can be parsed, becomes the
            // exception text.
            val shared = response.body()
                ?: return Result.failure(
                    IllegalStateException(
                        errorMessage(response.errorBody()?.string()) ?: "Sharing didn’t work. Try again."
                    )
                )
            // Pulls the note's new sharing state before reporting success.
            syncNow()
            Result.success(shared)
        } catch (e: IOException) {
            Result.failure(IllegalStateException("Sharing needs a connection."))
        }
    }

    suspend fun cancelShare(noteId: String, email: String): Boolean =
        withConnection("Cancelling needs a connection.") {
            // The note is refetched only after the server accepted the change.
            api.revokeInvite(noteId, email).isSuccessful.also { if (it) refreshNote(noteId) }
        } ?: false

    suspend fun resendInvite(noteId: String, inviteId: String): Boolean =
        withConnection("Sending needs a connection.") {
            api.resendInvite(noteId, inviteId).isSuccessful.also { if (it) refreshNote(noteId) }
        } ?: false

    suspend fun ask(question: String): AskAnswer? =
        try {
            // A non-2xx response has no body, so it also yields null.
            api.askQuestion(question).body()
        } catch (e: IOException) {
            null
        }

    suspend fun fetchVersions(noteId: String) =
        try {
            // Syncs first so pending edits are on the server before its versions are listed.
            syncNow()
            // listNoteVersions returns the data directly, so a non-2xx status arrives as HttpException
            // instead of a Response.
            api.listNoteVersions(noteId).data
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }

    suspend fun fetchMatches(query: String) =
        try {
            // The query goes to the server as is; relatedNotes passes a note id as the query.
            api.listRelatedNotes(query).body()?.data
        } catch (e: IOException) {
            null
        }

    /** The notes related to [noteId] (RelatedNotes' name for fetchMatches); none when they can't be had. */
    suspend fun relatedNotes(noteId: String): List<Note> = fetchMatches(noteId).orEmpty()

    /** Saves the show_related setting (RelatedNotes' header), as the settings screen does. */
    fun setRelatedExpanded(expanded: Boolean) {
        // A new SettingsRepository is built on each call, and the write runs in the repository's
        // scope without waiting for it.
        relatedScope.launch { SettingsRepository(api, session, messages).updateSetting("show_related", JsonPrimitive(expanded)) }
    }
    /**
     * This is read only when setRelatedExpanded is called, which is after construction, so it is
     * already set.
     */
    private val relatedScope = scope

    suspend fun createLabel(name: String): Label? {
        return try {
            // The id is made on the device and sent with the name. The label stored locally takes
            // its id and name from the server's reply.
            val id = UuidGenerator.createV7()
            val response = api.createLabel(LabelBody(name.trim(), id))
            if (!response.isSuccessful) {
                messages.show(errorMessage(response.errorBody()?.string()) ?: "That label couldn’t be made.", null, null)
                return null
            }
            val label = response.body()?.data ?: return null
            // A new label starts with auto set to false.
            val entity = Label(label.id, label.name, false)
            db.labels().upsert(listOf(entity))
            entity
        } catch (e: IOException) {
            messages.show("Making a label needs a connection.", null, null)
            null
        }
    }

    suspend fun renameLabel(id: String, name: String): Boolean {
        return try {
            val response = api.updateLabel(id, LabelBody(name.trim(), null))
            if (!response.isSuccessful) {
                messages.show(errorMessage(response.errorBody()?.string()) ?: "That label couldn’t be renamed.", null, null)
            }
            // After a rename, syncing pulls the new name into the notes that carry the label.
            if (response.isSuccessful) syncNow()
            response.isSuccessful
        } catch (e: IOException) {
            messages.show("Renaming a label needs a connection.", null, null)
            false
        }
    }

    suspend fun deleteLabel(id: String): Boolean {
        return try {
            // Nothing is deleted locally here; the label disappears only through the sync that
            // follows.
            val ok = api.deleteLabel(id).isSuccessful
            if (!ok) {
                messages.show("That label couldn’t be deleted.", null, null)
                return false
            }
            syncNow()
            ok
        } catch (e: IOException) {
            messages.show("Deleting a label needs a connection.", null, null)
            false
        }
    }

    suspend fun setLabelAuto(label: Label, auto: Boolean): Boolean {
        return try {
            // The local label changes only after the server accepts it, so a failure leaves the
            // old auto value.
            val response = api.patchLabel(label.id, JsonObject(mapOf("auto" to JsonPrimitive(auto))))
            if (!response.isSuccessful) {
                messages.show(errorMessage(response.errorBody()?.string()) ?: "That didn’t work. Try again.", null, null)
                return response.isSuccessful
            }
            db.labels().upsert(listOf(Label(label.id, label.name, auto)))
            response.isSuccessful
        } catch (e: IOException) {
            messages.show("That needs a connection.", null, null)
            false
        }
    }

    suspend fun emptyTrash(): Boolean {
        return try {
            // Flushing first lets queued trash and restore changes reach the server before it
            // empties the trash.
            flushOutbox()
            // A failed call returns false without a message and leaves local rows as they are.
            val ok = api.emptyTrash().isSuccessful
            if (!ok) return ok
            // Deletes locally only the notes that are trashed locally.
            db.notes().deleteByIds(db.notes().trashedIds())
            ok
        } catch (e: IOException) {
            messages.show("Emptying the trash needs a connection.", null, null)
            false
        }
    }

    suspend fun flushOutbox() {
        // Entries are sent one at a time. A thrown IOException stops the loop, and that entry and
        // the ones after it stay queued.
        for (entry in db.outbox().all()) {
            var fields = ApiJson.json.parseToJsonElement(entry.payload).jsonObject
            val id = entry.noteId
            var remote: Note? = null
            // A create always calls the API. An update calls it only when its payload has fields,
            // so an entry that only trashes or restores skips straight to that step.
            val response = if (entry.op == "create") {
                // The local id goes with the create so that the server's note and the local row
                // share one id.
                api.createNote(flattenLabels(JsonObject(fields + ("id" to JsonPrimitive(id)))))
            } else if (fields.isNotEmpty()) {
                // Content edits carry the version they were based on.
                if (fields.keys.any { it in editableFields }) {
                    // baseVersion is the version the edit started from. A mismatch comes back as
                    // 409, which the branch below handles.
                    fields = JsonObject(fields + ("version" to JsonPrimitive(entry.baseVersion)))
                }
                api.updateNote(id, flattenLabels(fields))
            } else {
                null
            }
            if (response != null) {
                if (!response.isSuccessful) {
                    val status = response.code()
                    val errorBody = response.errorBody()
                    // On a conflict the local edit is dropped, and the server's current copy
                    // replaces the local row when it can be decoded; otherwise the row stays as it
                    // is.
                    if (status == 409) {
                        val problem = errorBody?.string()?.let { text ->
                            runCatching { ApiJson.json.decodeFromString(ApiProblem.serializer(), text) }.getOrNull()
                        }
                        val current = problem?.current?.let { element ->
                            runCatching { ApiJson.json.decodeFromJsonElement(Note.serializer(), element) }.getOrNull()
                        }
                        db.withTransaction {
                            db.outbox().deleteByNoteId(entry.noteId)
                            current?.let { db.notes().upsert(listOf(it.toEntity())) }
                        }
                        continue
                    }
                    // Any other status, a 5xx for example, is treated like a lost connection:
                    // syncNow shows offline and the entry is tried again next time.
                    if (status !in listOf(403, 404, 422)) {
                        throw IOException("send $status")
                    }
                    // A 403, 404 or 422 will not succeed on retry, so the change is dropped and
                    // the note is fetched again.
                    dropRejected(entry, status, errorBody?.string())
                    continue
                }
                remote = response.body()?.data
            }
            when (entry.trash) {
                true -> {
                    // The trash step runs after the field update, and a 404 is tolerated because
                    // the note may already be gone.
                    val trashed = api.deleteNote(id)
                    if (!trashed.isSuccessful && trashed.code() != 404) {
                        throw IOException("trash ${trashed.code()}")
                    }
                    // The delete response is not read, so the trash time is stamped here with the
                    // local clock.
                    remote = remote?.copy(trashedAt = Instant.now().toString())
                }
                false -> {
                    val restored = api.restoreNote(id)
                    if (restored.isSuccessful) {
                        // A successful restore's own copy of the note wins over the update's copy.
                        remote = restored.body()?.data ?: remote
                    } else if (restored.code() != 404) {
                        throw IOException("restore ${restored.code()}")
                    }
                }
                null -> Unit
            }
            db.withTransaction {
                // queueEdit gives every edit a new seq. A different seq means the user edited
                // again while this entry was being sent. For example, entry 5 goes out, entry 9
                // replaces it meanwhile, and entry 9 is kept.
                val newer = db.outbox().byNoteId(entry.noteId)?.takeIf { it.seq != entry.seq }
                // Deleting by note id removes the sent entry along with any newer one, and the
                // newer one is then written back.
                db.outbox().deleteByNoteId(entry.noteId)
                // An edit queued while this one was under way goes out next, as an update of the version sent back.
                newer?.let { db.outbox().upsert(it.copy(kind = "update", baseVersion = remote?.version ?: it.baseVersion)) }
                // That edit stays on top of the server's copy.
                remote?.let { saveRemote(it) }
            }
        }
    }

    @Throws(IOException::class)
    suspend fun pullChanges() {
        // The cursor is stored in the session, so a new sync resumes from the last page that was
        // applied.
        var cursor = session.cursor()
        while (true) {
            // Pages of up to 500 changes each.
            val response = api.syncChanges(cursor, 500)
            if (response.code() == 410) {
                // The cursor expired: keep only notes with unsent changes and start over.
                val pending = db.outbox().all().map { it.noteId }.toSet()
                // Labels are not cleared here. Notes with unsent changes are kept so their queued
                // edits still have a row to apply to.
                db.notes().deleteByIds(db.notes().allIds().filter { it !in pending })
                session.setCursor("0")
                cursor = "0"
                continue
            }
            if (!response.isSuccessful) {
                throw IOException("sync ${response.code()}")
            }
            val page = response.body() ?: return
            // Each page is applied in one transaction, and the cursor is saved only after that, so
            // a failure mid-page gets the page again on the next sync.
            db.withTransaction {
                ApplySyncPage(this@NoteRepository, page)
            }
            session.setCursor(page.cursor)
            cursor = page.cursor
            // A missing body also ends the pull, and the cursor stays as it was.
            if (!page.hasMore) return
        }
    }

    suspend fun dropRejected(entry: OutboxEntry, status: Int, errorText: String?) {
        db.outbox().deleteByNoteId(entry.noteId)
        messages.show(errorMessage(errorText) ?: "That change couldn’t be saved.", null, null)
        // Any failure of the refetch counts as an empty result.
        val fresh = runCatching { api.listNotes(listOf(entry.noteId)).data }.getOrNull() ?: emptyList()
        // With no server copy, a 403 or 404 removes the note locally. After a 422 the local row is
        // kept even when nothing comes back, because an empty upsert changes nothing.
        if (fresh.isEmpty() && status != 422) {
            db.notes().deleteByIds(listOf(entry.noteId))
        } else {
            db.notes().upsert(fresh.map { it.toEntity() })
        }
    }

    // Changes that haven't gone out yet stay on top of the server's copy.
    suspend fun saveRemote(note: Note) {
        val pending = db.outbox().byNoteId(note.id)
        // Example: the server says title "Old" and the outbox holds {"title":"New"}, so "New" is
        // stored.
        val merged = if (pending != null) applyPending(note, pending) else note
        db.notes().upsert(listOf(merged.toEntity()))
    }

    /**
     * Only IOException is caught; null tells the caller the connection failed and a message was
     * shown.
     */
    suspend fun <T> withConnection(what: String, block: suspend () -> T): T? = try {
        block()
    } catch (e: IOException) {
        messages.show(what, null, null)
        null
    }

    suspend fun queueEdit(id: String, entity: NoteEntity, transform: (OutboxEntry) -> OutboxEntry) {
        // A fresh seq on every edit lets flushOutbox see edits made while an entry was being sent.
        val seq = System.nanoTime()
        // An existing entry keeps its op, its payload and its baseVersion. A new one starts as an
        // empty update based on the note's current version.
        val existing = db.outbox().byNoteId(id)
            ?: OutboxEntry(id, "update", "{}", entity.toNote().version, seq)
        db.outbox().upsert(transform(existing).copy(seq = seq))
    }

    suspend fun refreshNote(id: String) {
        // listNotes returns the data directly, so a non-2xx response throws instead of returning
        // an empty list.
        for (note in api.listNotes(listOf(id)).data) {
            saveRemote(note)
        }
    }

    /** The sync, under the name sign-in calls it. */
    suspend fun sync() = syncNow()

    /** The sync requests (ActionCoroutine 13's loop takes them one by one, as the loop in init does). */
    val syncRequests get() = syncSignal

    /** What WidgetCoroutine 27 runs its block on (the block, a library internal, takes it as receiver). */
    val backgroundQueue get() = this

    /** One note brought up to date (the widget's else kind of ActionCoroutine). */
    suspend fun syncNote(id: String) = refreshNote(id)

    /** Deletes forever the notes of these ids (ActionCoroutine 23 hands a list it doesn't type). */
    @JvmName("deleteForeverIds")
    suspend fun deleteForever(ids: List<*>) = deleteForever(ids.map { it as String })

    /** Combines the notes of these ids (CombineNotesAction). */
    suspend fun combine(ids: List<String>) = CombineNotesAction(this, ArrayList(ids))()

    /** Undoes a combine: the notes back, the combined note trashed. */
    suspend fun undoCombine(item: Combined) {
        // Each source note is restored first, then the combined note is trashed, and one sync
        // sends all of it.
        item.meta.ids.forEach { noteId -> updateInTransaction(noteId) }
        // Runs on the IO dispatcher.
        withContext(dispatcher) { trashNote(map = null, noteId = item.data.id, trashed = true) }
        runSync()
    }

    /** Sends the outbox, under the name the helper actions call it. */
    suspend fun mergeOutbox() = flushOutbox()

    /** Stores a note from the server, under the name the helper actions call it. */
    suspend fun saveNote(note: Note) = saveRemote(note)

    /**
     * Queues what [edit] changes on the note of [entity]: its changed fields go into the outbox
     * entry, and a change of trashed_at marks the entry to trash or restore the note.
     */
    suspend fun editNote(id: String, entity: NoteEntity, edit: Note.() -> Note) {
        val note = entity.toNote()
        // Both sides are encoded with every field, so a field set to null or to its default still
        // shows up as a change.
        val before = fullJson.encodeToJsonElement(Note.serializer(), note).jsonObject
        val after = fullJson.encodeToJsonElement(Note.serializer(), note.edit()).jsonObject
        // Only changed keys are queued: turning color "red" into "blue" gives {"color":"blue"}.
        val changed = after.filter { (key, value) -> before[key] != value }
        queueEdit(id, entity) { entry ->
            val pending = ApiJson.json.parseToJsonElement(entry.payload).jsonObject
            // A non-null trashed_at means trash, null means restore, and no change in it keeps the
            // entry's earlier trash flag.
            val trashed = changed["trashed_at"]?.let { it != JsonNull }
            entry.copy(payload = JsonObject(pending + (changed - "trashed_at")).toString()).copy(trash = trashed ?: entry.trash)
        }
    }

    // The names the resume states (the *Continuation classes) call.
    suspend fun runSync() = syncNow()

    /** [syncNow], as the realtime client's change handler (AppFactory 11) calls it. */
    suspend fun refresh() = syncNow()

    /** [db], under the name AppTask reads. */
    val database: TackDatabase get() = db

    /** The start-up sync (AppFactory 0): the stored token is loaded first, then a sync is asked for. */
    suspend fun initialize() {
        // The token is loaded before the request, because syncNow returns at once while no token
        // is set.
        session.loadToken()
        requestSync()
    }

    /**
     * After an app update (a new version code): the sync cursor starts over, so the next sync pulls
     * every note and label again in this version's form; unsent edits stay in the outbox.
     */
    suspend fun migrate() {
        // Under the lock, a running sync cannot overwrite the reset cursor with its next page's
        // cursor.
        syncMutex.withLock { session.setCursor("0") }
    }

    suspend fun runSyncFlows() = syncNow()

    suspend fun syncRemote() = pullChanges()

    suspend fun removeLabel(noteId: String, label: LabelRef, add: Boolean) = RemoveNoteLabel(this, noteId, label, add)

    suspend fun askQuestion(question: String) = ask(question)

    suspend fun copyNote(id: String) = copy(id)

    @JvmName("shareNote")
    suspend fun shareNote(ids: ArrayList<String>, email: String) = share(ids, email)

    companion object {
        /** Encodes every field, defaults and nulls too, so that editNote sees each change. */
        private val fullJson = Json(ApiJson.json) { encodeDefaults = true; explicitNulls = true }

        @JvmStatic
        suspend fun editNote(repository: NoteRepository, id: String, entity: NoteEntity, edit: Note.() -> Note) =
            repository.editNote(id, entity, edit)

        /** Stores each note from the server, as saveRemote does. */
        @JvmStatic
        suspend fun saveRemoteNotes(repository: NoteRepository, notes: List<Note>) = notes.forEach { repository.saveRemote(it) }

        /** [applyPending], under the name ApplySyncPage calls it. */
        fun mergeOutbox(note: Note, entry: OutboxEntry): Note = applyPending(note, entry)

        /** [errorMessage], under the name the helper actions call it. */
        fun parseProblemMessage(body: String?): String? = errorMessage(body)

        // Only updates that touch these fields carry a version, so changes to other fields, labels
        // for example, never get a 409.
        private val editableFields = setOf("title", "body", "items", "is_checklist", "color", "background")

        // Labels go out as bare ids.
        private fun flattenLabels(fields: JsonObject): JsonObject {
            // A payload without a labels array is sent unchanged.
            val labels = fields["labels"] as? JsonArray ?: return fields
            // [{"id":"a","name":"Work"},"b"] becomes ["a","b"]. An element that is not an object,
            // or an object without an id, stays as it is.
            val ids = labels.map { label -> (label as? JsonObject)?.get("id") ?: label }
            return JsonObject(fields + ("labels" to JsonArray(ids)))
        }

        fun applyPending(note: Note, entry: OutboxEntry): Note {
            val json = ApiJson.json
            val pending = json.parseToJsonElement(entry.payload).jsonObject
            val current = json.encodeToJsonElement(Note.serializer(), note).jsonObject
            // Pending keys replace the server's keys of the same name; every other field keeps the
            // server's value.
            return json.decodeFromJsonElement(Note.serializer(), JsonObject(current + pending))
        }

        fun errorMessage(body: String?): String? {
            // A null body, or a body that is not a problem document, gives null so the caller uses
            // its own message.
            if (body == null) return null
            val problem = runCatching {
                ApiJson.json.decodeFromString(ApiProblem.serializer(), body)
            }.getOrNull() ?: return null
            // The first field error wins over the general message:
            // {"message":"Invalid","errors":{"name":["Too long"]}} gives "Too long".
            return problem.errors.values.flatten().firstOrNull() ?: problem.message
        }
    }

    // The names the list's batch actions call: the database dispatcher, trashNote and updateInTransaction (a restore).
    val dispatcher get() = kotlinx.coroutines.Dispatchers.IO

    suspend fun trashNote(map: Any?, noteId: String, trashed: Boolean) = TrashNote(this, noteId, trashed)

    /**
     * Queues a restore of the note.
     */
    suspend fun updateInTransaction(id: String) = restoreNote(id)

    /** Puts [label] on the note when [selected], else takes it off (the selection's label sheet). */
    suspend fun removeNoteLabel(noteId: String, label: com.velvedor.app.data.remote.LabelRef, selected: Boolean) {
        val entity = db.notes().byId(noteId) ?: return
        // Any label with the same id is removed first, so selecting twice never adds a duplicate,
        // and an unselected label is simply removed.
        editNote(noteId, entity) { copy(labels = labels.filter { it.id != label.id } + listOfNotNull(label.takeIf { selected })) }
    }

    /** [updateFields] as noteMapUploader calls it, with JSON values. */
    @JvmName("updateFieldsMap")
    suspend fun updateFields(noteId: String, map: Map<String, Any?>) =
        updateFields(noteId, map.mapValues { it.value as kotlinx.serialization.json.JsonElement })
}
