// A stand-in for the app's server, for tests and local runs: notes (versions and conflicts, trash,
// copy, combine, related, reminders), labels, sync by cursor and Ask.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.Instant

private val CONTENT = setOf("title", "body", "items", "is_checklist", "color", "background")
private const val MAX_VERSIONS = 50

internal fun StandInServer.noteRoutes() = listOf(
    Route("GET", "notes") { c ->
        val ids = c.r.url.queryParameterValues("ids[]").filterNotNull()
        dataOf(notesJson(ids.mapNotNull { notes[it] }.filter { visible(it, c.u.id) }, c.u.id))
    },
    Route("POST", "notes") { createNote(it) },
    Route("GET", "notes/{}") { c -> dataOf(noteJson(noteFor(c.u, c[0]), c.u.id)) },
    Route("PATCH", "notes/{}") { c ->
        val n = noteFor(c.u, c[0])
        applyFields(n, c.json, c.u)
        dataOf(noteJson(n, c.u.id))
    },
    Route("DELETE", "notes/{}") { c ->
        val n = noteFor(c.u, c[0])
        if (n.owner != c.u.id) leave(n, c.u.id)
        else if (n.trashedAt == null) { n.trashedAt = now(); touch(n) }
        noContent()
    },
    Route("POST", "notes/{}/restore") { c ->
        val n = noteFor(c.u, c[0])
        if (n.trashedAt != null) { n.trashedAt = null; touch(n) }
        dataOf(noteJson(n, c.u.id))
    },
    Route("DELETE", "notes/{}/forever") { c ->
        val n = noteFor(c.u, c[0])
        if (n.owner == c.u.id) removeNote(n) else leave(n, c.u.id)
        noContent()
    },
    Route("DELETE", "trash") { c ->
        notes.values.filter { it.owner == c.u.id && it.trashedAt != null }.forEach { removeNote(it) }
        noContent()
    },
    Route("GET", "notes/{}/versions") { c -> versions(noteFor(c.u, c[0])) },
    Route("POST", "notes/{}/versions/{}/restore") { restoreVersion(it) },
    Route("GET", "notes/{}/related") { c -> related(noteFor(c.u, c[0]), c.u) },
    Route("POST", "notes/{}/copy") { c -> copyNote(noteFor(c.u, c[0]), c.u) },
    Route("POST", "notes/combine") { combine(it) },
    Route("POST", "notes/{}/reminder/snooze") { snooze(it) },
    Route("GET", "sync") { sync(it) },
    Route("GET", "ask") { ask(it) },
    Route("POST", "labels") { createLabel(it) },
    Route("PATCH", "labels/{}") { updateLabel(it) },
    Route("DELETE", "labels/{}") { c ->
        val l = ownLabel(c.u, c[0])
        labels.remove(l.id)
        notes.values.filter { it.labels[c.u.id]?.remove(l.id) == true }.forEach { touch(it) }
        labelsChanged(c.u.id)
        noContent()
    },
)

/** A collaborator stops seeing a shared note. */
internal fun StandInServer.leave(n: NoteRec, uid: Long) {
    n.collaborators.remove(uid)
    n.labels.remove(uid)
    tomb(uid, n.id)
    touch(n)
}

private fun StandInServer.createNote(c: Call): MockResponse {
    val id = c.str("id")?.trim()?.takeIf { it.isNotEmpty() } ?: newId()
    if (id.length > 64) throw invalid("id", "That id is too long.")
    notes[id]?.let { existing ->
        // A retried create answers with what the first one made.
        if (visible(existing, c.u.id)) return dataOf(noteJson(existing, c.u.id))
        throw invalid("id", "That id is already taken.")
    }
    val n = NoteRec(id, c.u.id, now())
    applyFields(n, JsonObject(c.json - "id" - "version"), c.u, creating = true)
    notes[id] = n
    touch(n)
    return dataOf(noteJson(n, c.u.id), 201)
}

/**
 * Validates every field first, then applies them. A stale "version" answers 409 with the current
 * note; a content change bumps the version and keeps the replaced content in the history.
 */
internal fun StandInServer.applyFields(n: NoteRec, fields: JsonObject, u: Account, creating: Boolean = false) {
    fields["version"]?.let { v ->
        if ((v as? JsonPrimitive)?.intOrNull != n.version) {
            throw fail(409, "This note was changed somewhere else.", extra = buildJsonObject { put("current", noteJson(n, u.id)) })
        }
    }
    val sets = mutableListOf<() -> Unit>()
    for ((key, v) in fields) {
        when (key) {
            "title" -> str(v, key).let { s -> sets += { n.title = s } }
            "body" -> str(v, key).let { s -> sets += { n.body = s } }
            "is_checklist" -> bool(v, key).let { b -> sets += { n.isChecklist = b } }
            "is_pinned" -> bool(v, key).let { b -> sets += { n.pinned = b } }
            "is_archived" -> bool(v, key).let { b -> sets += { n.archived = b } }
            "items" -> items(v).let { list -> sets += { n.items = list } }
            "color" -> str(v, key).let { s ->
                if (s !in COLORS) throw invalid("color", "That colour isn’t one of the note colours.")
                sets += { n.color = s }
            }
            "background" -> (if (v is JsonNull) null else str(v, key)).let { s -> sets += { n.background = s } }
            "position" -> ((v as? JsonPrimitive)?.doubleOrNull ?: throw invalid(key, "The position must be a number.")).let { p ->
                sets += { n.position = p }
            }
            "labels" -> labelIds(v, u).let { ids -> sets += { n.labels[u.id] = ids.toMutableList() } }
            "reminder" -> (if (v is JsonNull) null else reminder(v, u)).let { r -> sets += { n.reminder = r } }
        }
    }
    val before = n.content()
    sets.forEach { it() }
    if (fields.keys.any { it in CONTENT }) autoLabel(n)
    if (!creating && n.content() != before) {
        n.versions.add(0, Version(n.version.toString(), before, n.editedAt, n.editedBy))
        if (n.versions.size > MAX_VERSIONS) n.versions.removeAt(n.versions.size - 1)
        n.version++
        n.editedAt = now()
        n.editedBy = u.id
    }
    if (!creating) touch(n)
}

private fun str(v: JsonElement, key: String): String =
    (v as? JsonPrimitive)?.takeIf { it.isString }?.content ?: throw invalid(key, "The $key must be text.")

private fun bool(v: JsonElement, key: String): Boolean =
    (v as? JsonPrimitive)?.booleanOrNull ?: throw invalid(key, "The $key must be true or false.")

private fun items(v: JsonElement): JsonArray {
    val list = v as? JsonArray ?: throw invalid("items", "The items must be a list.")
    return JsonArray(list.map { e ->
        val o = e as? JsonObject ?: throw invalid("items", "Each item must be an object.")
        buildJsonObject {
            put("id", o.str("id") ?: newId())
            put("text", o.str("text").orEmpty())
            put("checked", (o["checked"] as? JsonPrimitive)?.booleanOrNull ?: false)
            put("indent", ((o["indent"] as? JsonPrimitive)?.intOrNull ?: 0).coerceIn(0, 1))
        }
    })
}

/** Label ids (bare or {"id":..}) that belong to [u]; others are dropped. */
private fun StandInServer.labelIds(v: JsonElement, u: Account): List<String> {
    val list = v as? JsonArray ?: throw invalid("labels", "The labels must be a list.")
    return list.mapNotNull { e -> ((e as? JsonObject)?.str("id") ?: (e as? JsonPrimitive)?.content) }
        .filter { labels[it]?.owner == u.id }.distinct()
}

private fun reminder(v: JsonElement, u: Account): JsonObject {
    val o = v as? JsonObject ?: throw invalid("reminder", "The reminder must be an object.")
    val at = o.str("remind_at")?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull() }
        ?: throw invalid("reminder.remind_at", "Pick a time for the reminder.")
    val recurrence = o.str("recurrence")
    if (recurrence != null && recurrence !in listOf("daily", "weekly", "monthly", "yearly")) {
        throw invalid("reminder.recurrence", "That repeat isn’t supported.")
    }
    return buildJsonObject {
        put("remind_at", at.toString())
        put("timezone", o.str("timezone") ?: u.timezone ?: "UTC")
        put("recurrence", recurrence)
        put("is_pending", true)
        put("next_fire_at", at.toString())
        put("last_fired_at", null as String?)
        put("untick", (o["untick"] as? JsonPrimitive)?.booleanOrNull ?: false)
    }
}

/** The owner's "auto" labels go onto notes whose text mentions the label's name. */
private fun StandInServer.autoLabel(n: NoteRec) {
    val text = n.text()
    val mine = n.labels.getOrPut(n.owner) { mutableListOf() }
    labels.values.filter { it.owner == n.owner && it.auto && it.id !in mine }
        .filter { Regex("\\b${Regex.escape(it.name.lowercase())}\\b").containsMatchIn(text) }
        .forEach { mine += it.id }
}

private fun StandInServer.versions(n: NoteRec) = dataOf(buildJsonArray {
    n.versions.forEach { v ->
        add(JsonObject(v.content + buildJsonObject {
            put("id", v.id)
            put("edited_at", v.editedAt.toString())
            putJsonObject("edited_by") { put("id", v.editedBy); put("name", account(v.editedBy)?.name.orEmpty()) }
        }))
    }
})

private fun StandInServer.restoreVersion(c: Call): MockResponse {
    val n = noteFor(c.u, c[0])
    val v = n.versions.firstOrNull { it.id == c[1] } ?: throw fail(404, "That version wasn't found.")
    val replaced = n.version.toString()
    applyFields(n, JsonObject(v.content - "background"), c.u)
    return ok(buildJsonObject {
        put("data", noteJson(n, c.u.id))
        putJsonObject("meta") { put("replaced_version_id", replaced) }
    })
}

private val STOP = setOf(
    "the", "and", "for", "with", "that", "this", "from", "have", "your", "about", "what", "when", "show", "find",
    "notes", "note", "all", "my", "me", "a", "an", "in", "on", "of", "to", "is", "are", "which",
)

private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
    .filter { it.length >= 4 && it !in STOP }.toSet()

private fun StandInServer.related(n: NoteRec, u: Account): MockResponse {
    val mine = words(n.text())
    val myLabels = n.labels[u.id].orEmpty().toSet()
    val scored = notes.values.filter { it.id != n.id && visible(it, u.id) && it.trashedAt == null }
        .map { o -> o to (words(o.text()).intersect(mine).size + 2 * o.labels[u.id].orEmpty().intersect(myLabels).size) }
        .filter { it.second > 0 }
        .sortedWith(compareByDescending<Pair<NoteRec, Int>> { it.second }.thenByDescending { it.first.updatedAt })
    return dataOf(notesJson(scored.take(5).map { it.first }, u.id))
}

private fun StandInServer.copyFrom(src: NoteRec, u: Account, id: String = newId()): NoteRec {
    val n = NoteRec(id, u.id, now())
    n.title = src.title; n.body = src.body; n.isChecklist = src.isChecklist; n.items = src.items
    n.color = src.color; n.background = src.background
    n.labels[u.id] = src.labels[u.id].orEmpty().toMutableList()
    src.attachments.forEach { f ->
        val copy = FileRec(newId(), f.kind, f.mime, f.bytes, f.width, f.height)
        files[copy.id] = copy
        n.attachments += copy
    }
    return n
}

private fun StandInServer.copyNote(src: NoteRec, u: Account): MockResponse {
    val n = copyFrom(src, u)
    notes[n.id] = n
    touch(n)
    return dataOf(noteJson(n, u.id), 201)
}

private fun StandInServer.combine(c: Call): MockResponse {
    val ids = (c.json["ids"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }?.distinct()
        ?: throw invalid("ids", "Pick the notes to combine.")
    if (ids.size < 2) throw invalid("ids", "Pick at least two notes to combine.")
    val parts = ids.map { noteFor(c.u, it) }
    if (parts.any { it.trashedAt != null }) throw invalid("ids", "Notes in the trash can’t be combined.")
    val n = copyFrom(parts[0], c.u)
    n.title = parts.firstOrNull { it.title.isNotBlank() }?.title.orEmpty()
    n.color = parts.firstOrNull { it.color != "default" }?.color ?: "default"
    if (parts.all { it.isChecklist }) {
        n.items = JsonArray(parts.flatMap { it.items }.map { JsonObject((it as JsonObject) + ("id" to JsonPrimitive(newId()))) })
    } else {
        n.isChecklist = false
        n.items = JsonArray(emptyList())
        n.body = parts.joinToString("\n\n") { p ->
            val text = if (p.isChecklist) p.items.joinToString("\n") { i ->
                val o = i as JsonObject
                (if (o["checked"]?.toString() == "true") "☑ " else "☐ ") + o.str("text").orEmpty()
            } else p.body
            listOfNotNull(p.title.takeIf { it.isNotBlank() && it != n.title }, text.takeIf { it.isNotBlank() }).joinToString("\n")
        }.trim()
    }
    for (p in parts.drop(1)) {
        n.labels.getOrPut(c.u.id) { mutableListOf() }.addAll(p.labels[c.u.id].orEmpty().filter { it !in n.labels[c.u.id]!! })
        copyFrom(p, c.u).attachments.forEach { n.attachments += it }
    }
    notes[n.id] = n
    touch(n)
    val trashed = parts.filter { it.owner == c.u.id }
    trashed.forEach { it.trashedAt = now(); touch(it) }
    return json(201, buildJsonObject {
        put("data", noteJson(n, c.u.id))
        putJsonObject("meta") { putJsonArray("trashed") { trashed.forEach { add(JsonPrimitive(it.id)) } } }
    })
}

private fun StandInServer.snooze(c: Call): MockResponse {
    val n = noteFor(c.u, c[0])
    val until = c.str("until")?.let { runCatching { Instant.parse(it) }.getOrNull() }
        ?: throw invalid("until", "Pick a time to snooze until.")
    val r = n.reminder ?: throw invalid("reminder", "That note has no reminder.")
    val moved = mutableMapOf<String, JsonElement>("next_fire_at" to JsonPrimitive(until.toString()), "is_pending" to JsonPrimitive(true))
    if (r.str("recurrence") == null) moved["remind_at"] = JsonPrimitive(until.toString())
    n.reminder = JsonObject(r + moved)
    touch(n)
    return dataOf(noteJson(n, c.u.id))
}

// ── sync ──

private fun StandInServer.sync(c: Call): MockResponse {
    val since = c.r.query("since") ?: "0"
    if (since !in cursors) throw fail(410, "That sync cursor is no longer valid. Start again.")
    val from = since.toLong()
    val limit = (c.r.query("limit")?.toIntOrNull() ?: 500).coerceIn(1, 1000)
    val uid = c.u.id
    val changed = notes.values.filter { visible(it, uid) && it.seq > from }.map { it.seq to (it as Any) } +
        tombs.filter { it.uid == uid && it.seq > from && notes[it.noteId]?.let { n -> visible(n, uid) } != true }
            .map { it.seq to (it as Any) }
    val page = changed.sortedBy { it.first }
    val taken = page.take(limit)
    val hasMore = page.size > limit
    val cursor = (if (hasMore) taken.last().first else seq).toString()
    cursors += cursor
    return ok(buildJsonObject {
        put("notes", notesJson(taken.mapNotNull { it.second as? NoteRec }, uid))
        putJsonArray("deleted") {
            taken.mapNotNull { it.second as? Tomb }.map { it.noteId }.distinct().forEach { add(buildJsonObject { put("id", it) }) }
        }
        putJsonArray("labels") {
            labels.values.filter { it.owner == uid }.forEach { l ->
                add(buildJsonObject { put("id", l.id); put("name", l.name); put("auto", l.auto) })
            }
        }
        put("cursor", cursor)
        put("has_more", hasMore)
    })
}

// ── labels ──

private fun StandInServer.ownLabel(u: Account, id: String) =
    labels[id]?.takeIf { it.owner == u.id } ?: throw fail(404, "That label wasn't found.")

private fun StandInServer.checkLabelName(u: Account, name: String, except: String?) {
    if (name.isEmpty()) throw invalid("name", "Enter a name for the label.")
    if (name.length > 50) throw invalid("name", "Use at most 50 characters for a label.")
    if (labels.values.any { it.owner == u.id && it.id != except && it.name.equals(name, ignoreCase = true) }) {
        throw invalid("name", "You already have a label with that name.")
    }
}

private fun labelJson(l: Label) = buildJsonObject { put("id", l.id); put("name", l.name) }

private fun StandInServer.createLabel(c: Call): MockResponse {
    val name = c.str("name")?.trim().orEmpty()
    checkLabelName(c.u, name, null)
    val id = c.str("id")?.takeIf { it.isNotBlank() } ?: newId()
    if (id in labels) throw invalid("id", "That label id is already taken.")
    val l = Label(id, c.u.id, name)
    labels[id] = l
    labelsChanged(c.u.id)
    return dataOf(labelJson(l), 201)
}

private fun StandInServer.updateLabel(c: Call): MockResponse {
    val l = ownLabel(c.u, c[0])
    val name = c.str("name")?.trim()
    val auto = c.json["auto"]?.let { bool(it, "auto") }
    if (name != null) checkLabelName(c.u, name, l.id)
    if (name != null) l.name = name
    if (auto != null) {
        l.auto = auto
        if (auto) notes.values.filter { it.owner == c.u.id }.forEach { n ->
            val had = n.labels[n.owner].orEmpty().size
            autoLabel(n)
            if (n.labels[n.owner].orEmpty().size != had) touch(n)
        }
    }
    // A rename shows on every note carrying the label.
    if (name != null) notes.values.filter { l.id in it.labels[c.u.id].orEmpty() }.forEach { touch(it) }
    labelsChanged(c.u.id)
    return dataOf(labelJson(l))
}

// ── ask ──

private val ASK_FLAGS = mapOf(
    "pinned" to "pinned", "checklist" to "checklist", "checklists" to "checklist", "list" to "checklist",
    "lists" to "checklist", "todo" to "checklist", "todos" to "checklist", "archived" to "archived",
    "reminder" to "reminder", "reminders" to "reminder",
)
private val FLAG_LABELS = mapOf("pinned" to "Pinned", "checklist" to "Checklists", "archived" to "Archived", "reminder" to "With a reminder")

private fun StandInServer.ask(c: Call): MockResponse {
    if (c.u.plan != "pro") throw fail(403, "Ask is part of Tack Notes Pro.")
    var rest = c.r.query("q")?.trim().orEmpty()
    if (rest.isEmpty()) throw invalid("q", "Ask a question.")
    val understood = mutableListOf<JsonObject>()
    fun chip(kind: String, label: String, value: JsonElement, phrase: String) {
        understood += buildJsonObject { put("kind", kind); put("label", label); put("value", value); put("phrase", phrase) }
    }
    val wantLabels = mutableListOf<String>()
    for (l in labels.values.filter { it.owner == c.u.id }.sortedByDescending { it.name.length }) {
        val m = Regex("(?i)(?<![\\p{L}\\p{N}])${Regex.escape(l.name)}(?![\\p{L}\\p{N}])").find(rest) ?: continue
        wantLabels += l.id
        chip("label", l.name, JsonPrimitive(l.id), m.value)
        rest = rest.removeRange(m.range)
    }
    val colors = mutableListOf<String>()
    val flags = mutableSetOf<String>()
    val text = mutableListOf<String>()
    for (raw in rest.split(Regex("\\s+")).filter { it.isNotBlank() }) {
        val w = raw.lowercase().trim { !it.isLetterOrDigit() }
        val color = if (w == "grey") "gray" else w
        when {
            w.isEmpty() || w in STOP -> Unit
            color in COLORS && color != "default" -> { colors += color; chip("color", color.replaceFirstChar { it.uppercase() }, JsonPrimitive(color), raw) }
            w in ASK_FLAGS -> ASK_FLAGS[w]!!.let { f -> if (flags.add(f)) chip(f, FLAG_LABELS[f]!!, JsonPrimitive(true), raw) }
            else -> text += w
        }
    }
    val found = notes.values.filter { n ->
        visible(n, c.u.id) && n.trashedAt == null && n.archived == ("archived" in flags) &&
            n.labels[c.u.id].orEmpty().containsAll(wantLabels) &&
            (colors.isEmpty() || n.color in colors) &&
            ("pinned" !in flags || n.pinned) && ("checklist" !in flags || n.isChecklist) &&
            ("reminder" !in flags || n.reminder != null) &&
            n.text().let { t -> text.all { it in t } }
    }.sortedWith(compareByDescending<NoteRec> { it.pinned }.thenByDescending { it.position })
    return ok(buildJsonObject {
        putJsonArray("data") { found.forEach { add(JsonPrimitive(it.id)) } }
        put("understood", JsonArray(understood))
        putJsonObject("meta") { put("filters_only", text.isEmpty()) }
    })
}
