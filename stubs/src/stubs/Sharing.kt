// A stand-in for the app's server, for tests and local runs: sharing by e-mail, collaborators,
// invites, public links, attachments (stored in memory and served back) and the dictation stand-in.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.max

private const val MAX_UPLOAD = 10 * 1024 * 1024

internal fun StandInServer.shareRoutes() = listOf(
    Route("POST", "notes/share") { shareMany(it) },
    Route("POST", "notes/{}/collaborators") { addCollaborator(it) },
    Route("DELETE", "notes/{}/collaborators/{}") { c ->
        val n = noteFor(c.u, c[0])
        val uid = c[1].toLongOrNull() ?: throw fail(404, "That person isn't on this note.")
        when {
            uid == c.u.id && n.owner != uid -> leave(n, uid)
            n.owner != c.u.id -> throw fail(403, "Only the note's owner can do that.")
            uid in n.collaborators -> leave(n, uid)
            else -> throw fail(404, "That person isn't on this note.")
        }
        noContent()
    },
    Route("DELETE", "notes/{}/invites/{}") { c ->
        val n = ownNote(c.u, c[0])
        if (!n.invites.removeAll { it.id == c[1] }) throw fail(404, "That invite wasn't found.")
        touch(n)
        noContent()
    },
    Route("POST", "notes/{}/invites/{}/resend") { c ->
        val n = ownNote(c.u, c[0])
        val invite = n.invites.firstOrNull { it.id == c[1] } ?: throw fail(404, "That invite wasn't found.")
        invite.sentAt = now()
        touch(n)
        dataOf(noteJson(n, c.u.id))
    },
    Route("POST", "notes/{}/link") { c ->
        val n = ownNote(c.u, c[0])
        if (n.publicSlug == null) { n.publicSlug = randomToken(12); touch(n) }
        dataOf(noteJson(n, c.u.id))
    },
    Route("DELETE", "notes/{}/link") { c ->
        val n = ownNote(c.u, c[0])
        if (n.publicSlug != null) { n.publicSlug = null; touch(n) }
        dataOf(noteJson(n, c.u.id))
    },
    Route("POST", "notes/{}/attachments") { upload(it) },
    Route("DELETE", "attachments/{}") { c ->
        val n = notes.values.firstOrNull { n -> visible(n, c.u.id) && n.attachments.any { it.id == c[0] } }
            ?: throw fail(404, "That attachment wasn't found.")
        n.attachments.removeAll { it.id == c[0] }
        files.remove(c[0])
        touch(n)
        noContent()
    },
    Route("POST", "dictation") { dictate(it) },
)

private fun checkEmail(email: String) {
    if (!EMAIL.matches(email)) throw invalid("email", "Enter a valid email address.")
}

/** Puts the person with [email] on [n]: "added", "invited" (no account yet) or "already". */
private fun StandInServer.addPerson(n: NoteRec, email: String): String {
    val a = accountByEmail(email)
    if (a != null) {
        if (a.id == n.owner || a.id in n.collaborators) return "already"
        n.collaborators += a.id
        n.invites.removeAll { it.email.equals(email, ignoreCase = true) }
    } else {
        if (n.invites.any { it.email.equals(email, ignoreCase = true) }) return "already"
        n.invites += Invite(newId(), email, now())
    }
    touch(n)
    return if (a != null) "added" else "invited"
}

private fun StandInServer.shareMany(c: Call): MockResponse {
    val email = c.str("email")?.trim()?.lowercase().orEmpty()
    checkEmail(email)
    if (email == c.u.email) throw invalid("email", "That’s your own email.")
    val ids = (c.json["ids"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }?.distinct()
        ?: throw invalid("ids", "Pick the notes to share.")
    var added = 0; var invited = 0; var skipped = 0
    for (id in ids) {
        val n = notes[id]?.takeIf { it.owner == c.u.id && it.trashedAt == null }
        when (n?.let { addPerson(it, email) }) {
            "added" -> added++
            "invited" -> invited++
            else -> skipped++
        }
    }
    return ok(buildJsonObject { put("added", added); put("invited", invited); put("skipped", skipped) })
}

private fun StandInServer.addCollaborator(c: Call): MockResponse {
    val n = ownNote(c.u, c[0])
    val email = c.str("email")?.trim()?.lowercase().orEmpty()
    checkEmail(email)
    if (email == c.u.email) throw invalid("email", "That’s your own email.")
    val outcome = addPerson(n, email)
    return ok(buildJsonObject {
        put("data", noteJson(n, c.u.id))
        putJsonObject("meta") { put("outcome", outcome) }
        accountByEmail(email)?.let { put("collaborator", personJson(it, "editor")) }
    })
}

// ── attachments ──

private fun StandInServer.upload(c: Call): MockResponse {
    val n = noteFor(c.u, c[0])
    val tooBig = fail(413, "That image is too big. The limit is 10 MB.")
    if (c.r.bytes.size > MAX_UPLOAD + 64 * 1024) throw tooBig
    val part = c.r.parts().firstOrNull { it.name == "file" } ?: throw invalid("file", "Choose a file to upload.")
    if (part.bytes.size > MAX_UPLOAD) throw tooBig
    if (part.bytes.isEmpty()) throw invalid("file", "That file is empty.")
    val image = runCatching { ImageIO.read(ByteArrayInputStream(part.bytes)) }.getOrNull()
    val mime = part.type ?: if (image != null) "image/png" else "application/octet-stream"
    val kind = if (image != null || mime.startsWith("image/")) "image" else "file"
    val f = FileRec(newId(), kind, mime, part.bytes, image?.width, image?.height)
    files[f.id] = f
    n.attachments += f
    touch(n)
    return dataOf(noteJson(n, c.u.id), 201)
}

/** Files are served without a token (their ids are unguessable), like a storage URL would be. */
internal fun StandInServer.serveFile(id: String, thumb: Boolean): MockResponse {
    val f = files[id] ?: throw fail(404, "Not found.")
    if (!thumb || f.kind != "image") return bytes(f.bytes, f.mime)
    val img = runCatching { ImageIO.read(ByteArrayInputStream(f.bytes)) }.getOrNull() ?: return bytes(f.bytes, f.mime)
    val scale = 256.0 / max(img.width, img.height)
    if (scale >= 1) return bytes(f.bytes, f.mime)
    val w = max(1, (img.width * scale).toInt()); val h = max(1, (img.height * scale).toInt())
    val small = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
    small.createGraphics().apply { drawImage(img, 0, 0, w, h, null); dispose() }
    val out = ByteArrayOutputStream()
    ImageIO.write(small, "png", out)
    return bytes(out.toByteArray(), "image/png")
}

internal fun StandInServer.publicNote(slug: String): MockResponse {
    val n = notes.values.firstOrNull { it.publicSlug == slug && it.trashedAt == null } ?: throw fail(404, "Not found.")
    fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;")
    val items = n.items.joinToString("") { i ->
        val o = i as kotlinx.serialization.json.JsonObject
        "<li>${if (o["checked"]?.toString() == "true") "☑" else "☐"} ${esc(o.str("text").orEmpty())}</li>"
    }
    return text(200, "<!doctype html><html><body><h1>${esc(n.title)}</h1><p>${esc(n.body).replace("\n", "<br>")}</p>" +
        (if (n.isChecklist) "<ul>$items</ul>" else "") + "</body></html>", "text/html; charset=utf-8")
}

// ── dictation stand-in ──

/** Reads a PCM WAV; the "transcript" states how long the speech was, or is empty for silence. */
private fun StandInServer.dictate(c: Call): MockResponse {
    if (!c.u.canDictate) throw fail(403, "Dictation isn’t part of your plan.")
    val audio = c.r.parts().firstOrNull { it.name == "audio" } ?: throw invalid("audio", "Send the audio as a WAV file.")
    val wav = readWav(audio.bytes) ?: throw invalid("audio", "That audio couldn’t be read.")
    val (seconds, peak) = wav
    // No speech is recognised. For a mono 16 kHz WAV with 64,000 data bytes and a loudest sample
    // of at least 328 (0.01 of 32768), the text is "dictated for 2.0 seconds" (64000 / (16000 × 1
    // × 2)). Quieter audio gives an empty string.
    val text = if (peak < 0.01) "" else "dictated for %.1f seconds".format(java.util.Locale.ROOT, seconds)
    return ok(buildJsonObject { put("text", text) })
}

/** (duration in seconds, peak level 0..1) of a 16-bit PCM WAV, or null when it isn't one. */
private fun readWav(bytes: ByteArray): Pair<Double, Double>? {
    if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
    val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    var pos = 12
    var channels = 0; var rate = 0; var bits = 0
    while (pos + 8 <= bytes.size) {
        val id = String(bytes, pos, 4)
        val size = buf.getInt(pos + 4)
        val start = pos + 8
        if (size < 0) return null
        if (id == "fmt " && size >= 16) {
            channels = buf.getShort(start + 2).toInt(); rate = buf.getInt(start + 4); bits = buf.getShort(start + 14).toInt()
        } else if (id == "data") {
            if (channels <= 0 || rate <= 0 || bits != 16) return null
            val end = minOf(bytes.size, start + size)
            var peak = 0
            var i = start
            while (i + 1 < end) { peak = max(peak, abs(buf.getShort(i).toInt())); i += 2 }
            return (end - start).toDouble() / (rate * channels * 2) to peak / 32768.0
        }
        pos = start + size + (size and 1)
    }
    return null
}
