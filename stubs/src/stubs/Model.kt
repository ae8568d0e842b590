// A stand-in for the app's server, for tests and local runs: the in-memory records it keeps, the
// request/response helpers and the JSON the app reads (snake_case, as the app's DTOs name it).
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

internal val rng = SecureRandom()

class Account(val id: Long, var name: String, val email: String, var passwordHash: String?, var timezone: String?) {
    var plan = "free"
    var canDictate = false
    var settings = JsonObject(emptyMap())
    var twoFactorCode: String? = null
    var google = false
}

class Label(val id: String, val owner: Long, var name: String, var auto: Boolean = false)

class FileRec(val id: String, val kind: String, val mime: String, val bytes: ByteArray, val width: Int?, val height: Int?)

class Invite(val id: String, val email: String, var sentAt: Instant)

/** A replaced content state of a note, kept for the version history. */
class Version(val id: String, val content: JsonObject, val editedAt: Instant, val editedBy: Long)

class NoteRec(val id: String, var owner: Long, val createdAt: Instant) {
    var title = ""
    var body = ""
    var isChecklist = false
    var items = JsonArray(emptyList())
    var color = "default"
    var background: String? = null
    var version = 1
    var pinned = false
    var archived = false
    var position = createdAt.toEpochMilli().toDouble()
    var trashedAt: Instant? = null
    val labels = mutableMapOf<Long, MutableList<String>>() // per user: label ids
    var reminder: JsonObject? = null
    val attachments = mutableListOf<FileRec>()
    val collaborators = mutableListOf<Long>()
    val invites = mutableListOf<Invite>()
    var publicSlug: String? = null
    var updatedAt: Instant = createdAt
    var editedAt: Instant = createdAt
    var editedBy: Long = owner
    var seq = 0L
    val versions = mutableListOf<Version>() // newest first

    fun audience() = listOf(owner) + collaborators

    fun content(): JsonObject = buildJsonObject {
        put("title", title); put("body", body); put("is_checklist", isChecklist)
        put("items", items); put("color", color)
    }

    /** Title, body and item texts, lower-cased, for search and related notes. */
    fun text(): String = (listOf(title, body) + items.map { (it as? JsonObject)?.str("text").orEmpty() })
        .joinToString("\n").lowercase()
}

class Tomb(val uid: Long, val noteId: String, val seq: Long)
class SignInCode(val uid: Long, val challenge: String, val expires: Instant)
class Tries(var count: Int = 0, var lockedUntil: Instant = Instant.EPOCH)
class Release(val versionCode: Int, val version: String, val notes: String, val apk: ByteArray?)

// ── requests ──

internal class Part(val name: String, val fileName: String?, val type: String?, val bytes: ByteArray)

internal class Req(rec: RecordedRequest, val url: HttpUrl) {
    val method = rec.method ?: "GET"
    val segs = url.pathSegments.filter { it.isNotEmpty() }
    private val headers = rec.headers
    val bytes: ByteArray = rec.body.readByteArray()

    fun header(name: String): String? = headers[name]
    fun query(name: String): String? = url.queryParameter(name)

    val json: JsonObject by lazy {
        if (bytes.isEmpty()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(bytes.decodeToString()).jsonObject }
            .getOrElse { throw fail(400, "The request body isn't valid JSON.") }
    }

    fun form(): Map<String, String> = bytes.decodeToString().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    fun parts(): List<Part> {
        val boundary = header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw fail(422, "Expected a multipart upload.")
        val out = mutableListOf<Part>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                fun param(key: String) = Regex("$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                out += Part(param("name").orEmpty(), param("filename"), part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        return out
    }
}

// ── responses ──

internal class Http(val res: MockResponse, val text: String = "") : RuntimeException(null, null, false, false)

internal fun json(status: Int, body: JsonElement): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json").setBody(body.toString())

internal fun ok(body: JsonElement) = json(200, body)
internal fun noContent() = MockResponse().setResponseCode(204)
internal fun text(status: Int, body: String, type: String = "text/plain; charset=utf-8") =
    MockResponse().setResponseCode(status).setHeader("Content-Type", type).setBody(body)
internal fun bytes(data: ByteArray, type: String) =
    MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(data))

/** An error answer {message, errors{field:[..]}, ...extra}, thrown to end the call. */
internal fun fail(status: Int, message: String, errors: Map<String, String> = emptyMap(), extra: JsonObject? = null) =
    Http(json(status, buildJsonObject {
        put("message", message)
        if (errors.isNotEmpty()) putJsonObject("errors") {
            errors.forEach { (k, v) -> putJsonArray(k) { add(kotlinx.serialization.json.JsonPrimitive(v)) } }
        }
        extra?.forEach { (k, v) -> put(k, v) }
    }), message)

internal fun invalid(field: String, message: String) = fail(422, message, mapOf(field to message))

// ── small utilities ──

internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.MILLIS)
internal fun newId() = UUID.randomUUID().toString()
internal fun randomToken(bytes: Int = 20) = ByteArray(bytes).also { rng.nextBytes(it) }.joinToString("") { "%02x".format(it) }
internal fun sha256(s: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(s.toByteArray())
internal fun hashPassword(pw: String) = sha256("stand-in:$pw").joinToString("") { "%02x".format(it) }
internal val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
internal val COLORS = listOf("default", "red", "orange", "yellow", "green", "teal", "blue", "darkblue", "purple", "pink", "brown", "gray")

internal fun JsonObject.str(key: String): String? =
    (this[key] as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.content

// ── JSON the app reads ──

internal fun userJson(a: Account) = buildJsonObject {
    put("id", a.id); put("name", a.name); put("email", a.email); put("plan", a.plan)
    put("can_dictate", a.canDictate); put("timezone", a.timezone)
    put("settings", JsonObject(defaultSettings + a.settings))
}

private val defaultSettings = buildJsonObject {
    put("theme", "system"); put("layout", "grid"); put("new_items_bottom", true)
    put("checked_bottom", true); put("link_previews", true); put("show_related", false)
}

internal fun StandInServer.tokenJson(a: Account): JsonObject {
    val token = randomToken()
    tokens[token] = a.id
    return buildJsonObject { put("token", token); put("user", userJson(a)) }
}

internal fun StandInServer.personJson(a: Account, role: String) = buildJsonObject {
    put("id", a.id); put("name", a.name); put("email", a.email); put("role", role)
}

/** A reminder as it stands now: once its time has passed, a repeating one has moved on to its next time, another is done. */
internal fun reminderNow(r: JsonObject): JsonObject {
    val fired = r.str("next_fire_at")?.let(Instant::parse) ?: return r
    if (fired.isAfter(Instant.now()) || r["is_pending"] != JsonPrimitive(true)) return r
    val step = mapOf("daily" to ChronoUnit.DAYS, "weekly" to ChronoUnit.WEEKS, "monthly" to ChronoUnit.MONTHS, "yearly" to ChronoUnit.YEARS)[r.str("recurrence")]
        ?: return JsonObject(r + mapOf("is_pending" to JsonPrimitive(false), "last_fired_at" to JsonPrimitive(fired.toString())))
    var next = fired.atZone(runCatching { java.time.ZoneId.of(r.str("timezone")) }.getOrDefault(java.time.ZoneOffset.UTC))
    while (!next.toInstant().isAfter(Instant.now())) next = next.plus(1, step)
    return JsonObject(r + mapOf("next_fire_at" to JsonPrimitive(next.toInstant().toString()), "last_fired_at" to JsonPrimitive(fired.toString())))
}

internal fun StandInServer.noteJson(n: NoteRec, uid: Long): JsonObject = buildJsonObject {
    put("id", n.id); put("title", n.title); put("body", n.body); put("is_checklist", n.isChecklist)
    put("items", n.items); put("color", n.color); put("background", n.background); put("version", n.version)
    put("is_owner", n.owner == uid); put("is_pinned", n.pinned); put("is_archived", n.archived)
    put("position", n.position.let { p -> if (p % 1.0 == 0.0 && kotlin.math.abs(p) < 1e15) JsonPrimitive(p.toLong()) else JsonPrimitive(p) }); put("trashed_at", n.trashedAt?.toString())
    putJsonArray("labels") {
        n.labels[uid].orEmpty().mapNotNull { labels[it] }.forEach { l ->
            add(buildJsonObject { put("id", l.id); put("name", l.name) })
        }
    }
    put("reminder", n.reminder?.let(::reminderNow) ?: kotlinx.serialization.json.JsonNull)
    putJsonArray("attachments") {
        n.attachments.forEach { f ->
            add(buildJsonObject {
                put("id", f.id); put("kind", f.kind); put("url", "$root/files/${f.id}")
                put("thumb_url", if (f.kind == "image") "$root/files/${f.id}?thumb=1" else null)
                put("width", f.width); put("height", f.height)
            })
        }
    }
    // The links the note's text holds (a server would fetch their previews; the stand-in fetches none: status pending).
    putJsonArray("links") {
        Regex("https?://\\S+").findAll("${n.title}\n${n.body}").forEach { m -> add(buildJsonObject { put("id", "${n.id}-${m.range.first}"); put("url", m.value); put("status", "pending") }) }
    }
    putJsonArray("collaborators") {
        if (n.collaborators.isNotEmpty() || n.invites.isNotEmpty()) {
            account(n.owner)?.let { add(personJson(it, "owner")) }
            n.collaborators.mapNotNull { account(it) }.forEach { add(personJson(it, "editor")) }
        }
    }
    putJsonArray("invites") {
        n.invites.forEach { i ->
            add(buildJsonObject {
                put("id", i.id); put("email", i.email); put("sent_at", i.sentAt.toString())
                put("is_expired", i.sentAt.isBefore(now().minus(7, ChronoUnit.DAYS)))
            })
        }
    }
    put("public_url", n.publicSlug?.let { "$root/p/$it" })
    put("created_at", n.createdAt.toString()); put("updated_at", n.updatedAt.toString())
}

internal fun StandInServer.notesJson(list: Iterable<NoteRec>, uid: Long) = buildJsonArray { list.forEach { add(noteJson(it, uid)) } }
