// A stand-in for the app's server, for tests and local runs: one in-memory server on 127.0.0.1 that
// serves every path the app codes (REST under /api/v1, broadcasting auth, the Pusher socket, the
// browser sign-in page, the update feed, uploaded files and public note pages) from one root.
//
// Conventions (test and local-run users rely on these):
// - Bearer tokens: `Authorization: Bearer <token>` from auth/token, auth/register, auth/google,
//   auth/google/merge or auth/app-code. A missing or unknown token answers 401.
// - Google sign-in: the id token is the plain text "google:<email>:<name>" (name optional). A new
//   e-mail gets a Google account; an e-mail that already has a password account (not yet linked)
//   answers 409 with {message, merge_ticket, email, account{name,confirmed,has_password,two_factor}};
//   auth/google/merge with that ticket and the account's password (and 2FA code) links it.
// - Two-factor: a test turns it on with enableTwoFactor(email), which returns the account's fixed
//   6-digit code. auth/token without a code then answers 422 {message, two_factor_required:true};
//   a wrong code adds a field error "code". Five wrong tries in a row (password or code) lock that
//   e-mail for 60 s: 429.
// - Browser sign-in (PKCE S256): GET /auth/app/start?provider=&challenge=&email=&password=[&otp=].
//   With valid credentials it answers 302 to velvedor://signin?code=<one-time code>. With
//   provider=google and no password, the e-mail signs in as a Google account (as the Google
//   stand-in would). Without credentials it shows a small HTML form that submits the same fields.
//   POST /api/v1/auth/app-code {code, verifier, device_name} checks base64url(SHA-256(verifier))
//   against the challenge; codes are single-use and live 5 minutes.
// - Realtime: app key "standin-key" (config.realtime.key; /app/{bearer token} is accepted too),
//   secret "standin-secret"; broadcasting auth needs the bearer token and signs only the user's own
//   private-users.{id}. The event there is "notes.changed", data {"ids":[changed or removed note
//   ids]} (empty when only labels changed).
// - Collaborators: DELETE notes/{id} or notes/{id}/forever by a collaborator means "leave the note".
// - Update feed: /android/{any token}/version.json announces versionCode 35 until publishRelease().
// - Outdated: while `outdated` is set (test-only), every /api/v1 call answers 426 Upgrade Required, as a server
//   that no longer syncs with the app's version; the update feed and its APK keep working.
package stubs

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

open class StandInServer {
    private val server = MockWebServer()
    internal val lock = Any()
    internal val realtime = Realtime(this)
    var root: String = ""
        private set

    // ── in-memory state, guarded by lock ──
    internal val accounts = mutableListOf<Account>()
    internal val tokens = mutableMapOf<String, Long>()
    internal val notes = linkedMapOf<String, NoteRec>()
    internal val labels = linkedMapOf<String, Label>()
    internal val files = mutableMapOf<String, FileRec>()
    internal val tombs = mutableListOf<Tomb>()
    internal val cursors = mutableSetOf("0")
    internal val mergeTickets = mutableMapOf<String, Long>()
    internal val signInCodes = mutableMapOf<String, SignInCode>()
    internal val tries = mutableMapOf<String, Tries>()
    internal val pending = mutableMapOf<Long, MutableSet<String>>()
    internal var seq = 0L
    internal var release = Release(35, "0.35.0", "", null)
    @Volatile var outdated = false

    private val routes: List<Route> = authRoutes() + noteRoutes() + shareRoutes()

    fun start(port: Int = 0): StandInServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        root = "http://127.0.0.1:${server.port}"
        return this
    }

    fun shutdown() {
        realtime.closeAll()
        server.shutdown()
    }

    fun setPlan(email: String, plan: String) = synchronized(lock) { need(email).plan = plan }

    fun setCanDictate(email: String, can: Boolean) = synchronized(lock) { need(email).canDictate = can }

    /** Test-only: turns two-factor sign-in on for [email] and returns its (fixed) 6-digit code. */
    fun enableTwoFactor(email: String): String = synchronized(lock) {
        val a = need(email)
        a.twoFactorCode = a.twoFactorCode ?: (100000 + rng.nextInt(900000)).toString()
        a.twoFactorCode!!
    }

    /** Test-only: [email]'s tokens are no longer taken (as a real server's expiry would): its next call answers 401. */
    fun expireTokens(email: String) = synchronized(lock) {
        val id = need(email).id
        tokens.values.removeAll { it == id }
    }

    /** Announces a newer release; its APK (a small zip) is served by this server. */
    fun publishRelease(versionCode: Int, version: String, notes: String) = synchronized(lock) {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("stand-in.txt"))
            zip.write("Stand-in release $version ($versionCode)\n$notes\n".toByteArray())
            zip.closeEntry()
        }
        release = Release(versionCode, version, notes, out.toByteArray())
    }

    private fun need(email: String) = accountByEmail(email) ?: throw IllegalArgumentException("no account $email")

    private fun handle(rec: RecordedRequest): MockResponse {
        server.takeRequest(0, TimeUnit.MILLISECONDS) // keep MockWebServer's request log from growing
        val url = rec.requestUrl ?: return text(400, "Bad request")
        val r = Req(rec, url)
        return synchronized(lock) {
            try {
                route(r)
            } catch (e: Http) {
                e.res
            } catch (e: Exception) {
                fail(500, "The stand-in server failed: $e").res
            } finally {
                realtime.flush()
            }
        }
    }

    private fun route(r: Req): MockResponse {
        val p = r.segs
        return when {
            p.size >= 2 && p[0] == "api" && p[1] == "v1" -> if (outdated) throw fail(426, "This version of the app is too old to sync. Update it to go on.") else api(r, p.drop(2))
            p == listOf("api", "broadcasting", "auth") && r.method == "POST" -> realtime.authorize(r, authenticate(r))
            p.size == 2 && p[0] == "app" -> realtime.upgrade(p[1])
            p == listOf("auth", "app", "start") -> browserSignIn(r)
            p.size == 3 && p[0] == "android" && p[2] == "version.json" -> releaseFeed(p[1])
            p.size == 3 && p[0] == "android" && p[2].endsWith(".apk") -> apk(p[2])
            p.size == 2 && p[0] == "files" -> serveFile(p[1], r.query("thumb") != null)
            p.size == 2 && p[0] == "p" -> publicNote(p[1])
            else -> throw fail(404, "Not found.")
        }
    }

    private fun api(r: Req, p: List<String>): MockResponse {
        var methodMismatch = false
        for (route in routes) {
            val args = route.match(p) ?: continue
            if (route.method != r.method) { methodMismatch = true; continue }
            val user = if (route.open) null else authenticate(r)
            return route.run(this, Call(r, user, args))
        }
        throw fail(if (methodMismatch) 405 else 404, if (methodMismatch) "Method not allowed." else "Not found.")
    }

    internal fun authenticate(r: Req): Account {
        val token = r.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val id = token?.let { tokens[it] } ?: throw fail(401, "Unauthenticated.")
        return account(id) ?: throw fail(401, "Unauthenticated.")
    }

    // ── update feed ──
    private fun releaseFeed(token: String): MockResponse = ok(buildJsonObject {
        put("version", release.version)
        put("versionCode", release.versionCode)
        put("notes", release.notes)
        put("downloadUrl", "$root/android/$token/tack-${release.version}.apk")
    })

    private fun apk(name: String): MockResponse {
        val bytes = release.apk?.takeIf { name == "tack-${release.version}.apk" } ?: throw fail(404, "Not found.")
        return bytes(bytes, "application/vnd.android.package-archive")
    }

    // ── shared helpers ──
    internal fun account(id: Long) = accounts.firstOrNull { it.id == id }
    internal fun accountByEmail(email: String) = accounts.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    internal fun visible(n: NoteRec, uid: Long) = n.owner == uid || uid in n.collaborators

    /** The note if [u] can see it, else 404. */
    internal fun noteFor(u: Account, id: String): NoteRec =
        notes[id]?.takeIf { visible(it, u.id) } ?: throw fail(404, "That note wasn't found.")

    internal fun ownNote(u: Account, id: String): NoteRec =
        noteFor(u, id).also { if (it.owner != u.id) throw fail(403, "Only the note's owner can do that.") }

    /** Marks [n] changed: a new sync sequence, a new updated_at and an event for everyone on it. */
    internal fun touch(n: NoteRec) {
        n.seq = ++seq
        n.updatedAt = now()
        n.audience().forEach { pending.getOrPut(it) { mutableSetOf() } += n.id }
    }

    internal fun labelsChanged(uid: Long) {
        seq++
        pending.getOrPut(uid) { mutableSetOf() }
    }

    /** Records that [uid] can no longer see note [id], so their next sync lists it as deleted. */
    internal fun tomb(uid: Long, id: String) {
        tombs += Tomb(uid, id, ++seq)
        pending.getOrPut(uid) { mutableSetOf() } += id
    }

    internal fun removeNote(n: NoteRec) {
        notes.remove(n.id)
        n.attachments.forEach { files.remove(it.id) }
        n.audience().forEach { tomb(it, n.id) }
    }
}

internal class Route(
    val method: String,
    pattern: String,
    val open: Boolean = false,
    val run: StandInServer.(Call) -> MockResponse,
) {
    private val parts = pattern.split('/')

    fun match(p: List<String>): List<String>? {
        if (p.size != parts.size) return null
        val args = mutableListOf<String>()
        for (i in parts.indices) {
            if (parts[i] == "{}") args += p[i] else if (parts[i] != p[i]) return null
        }
        return args
    }
}

/** One API call: the request, the signed-in user (null on open routes) and the path arguments. */
internal class Call(val r: Req, private val account: Account?, val args: List<String>) {
    val u: Account get() = account!!
    val json: JsonObject get() = r.json
    fun str(key: String): String? = (json[key] as? JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.content
    operator fun get(i: Int) = args[i]
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
    val s = StandInServer().start(port)
    println(s.root)
    Runtime.getRuntime().addShutdownHook(Thread { s.shutdown() })
    Thread.currentThread().join()
}

internal fun dataOf(e: JsonElement, status: Int = 200) = json(status, buildJsonObject { put("data", e) })
