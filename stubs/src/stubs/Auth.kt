// A stand-in for the app's server, for tests and local runs: accounts, passwords, two-factor codes,
// bearer tokens, Google sign-in (id token "google:<email>:<name>"), browser PKCE sign-in, me, config.
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.Duration
import java.util.Base64

private const val MAX_TRIES = 5
private val LOCK_TIME: Duration = Duration.ofSeconds(60)

internal fun StandInServer.authRoutes() = listOf(
    Route("POST", "auth/register", open = true) { register(it) },
    Route("POST", "auth/token", open = true) { passwordSignIn(it) },
    Route("DELETE", "auth/token") { c -> tokens.remove(c.r.header("Authorization")!!.removePrefix("Bearer ").trim()); noContent() },
    Route("POST", "auth/google", open = true) { googleSignIn(it) },
    Route("POST", "auth/google/merge", open = true) { googleMerge(it) },
    Route("POST", "auth/app-code", open = true) { exchangeAppCode(it) },
    Route("GET", "config", open = true) { config() },
    Route("GET", "me") { c -> dataOf(userJson(c.u)) },
    Route("PATCH", "me") { updateMe(it) },
)

private fun StandInServer.register(c: Call): MockResponse {
    val name = c.str("name")?.trim().orEmpty()
    val email = c.str("email")?.trim()?.lowercase().orEmpty()
    val password = c.str("password").orEmpty()
    val errors = linkedMapOf<String, String>()
    if (name.isEmpty()) errors["name"] = "Enter your name."
    else if (name.length > 100) errors["name"] = "Use at most 100 characters for your name."
    if (!EMAIL.matches(email)) errors["email"] = "Enter a valid email address."
    else if (accountByEmail(email) != null) errors["email"] = "That email is already registered."
    if (password.length < 8) errors["password"] = "Use at least 8 characters for your password."
    if (errors.isNotEmpty()) throw fail(422, errors.values.first(), errors)
    val a = Account((accounts.maxOfOrNull { it.id } ?: 0) + 1, name, email, hashPassword(password), c.str("timezone"))
    accounts += a
    claimInvites(a)
    return json(201, tokenJson(a))
}

private fun StandInServer.passwordSignIn(c: Call): MockResponse {
    val email = c.str("email")?.trim()?.lowercase().orEmpty()
    checkLock(email)
    val a = accountByEmail(email)
    if (a?.passwordHash == null || a.passwordHash != hashPassword(c.str("password").orEmpty())) {
        strike(email)
        throw invalid("email", "That email and password don’t match.")
    }
    checkSecondFactor(a, c.str("code"))
    tries.remove(email)
    return ok(tokenJson(a))
}

private fun StandInServer.checkLock(email: String) {
    if (tries[email]?.lockedUntil?.isAfter(now()) == true) throw fail(429, "Too many tries. Wait a minute and try again.")
}

private fun StandInServer.strike(email: String) {
    val t = tries.getOrPut(email) { Tries() }
    if (++t.count >= MAX_TRIES) {
        t.count = 0
        t.lockedUntil = now().plus(LOCK_TIME)
    }
}

/** Passes when the account has no 2FA or [code] (digits only) is its code; else 422 two_factor_required. */
private fun StandInServer.checkSecondFactor(a: Account, code: String?) {
    val expected = a.twoFactorCode ?: return
    val flag = buildJsonObject { put("two_factor_required", true) }
    val digits = code?.filter { it.isDigit() }
    if (digits.isNullOrEmpty()) throw fail(422, "Enter the 6-digit code from your authenticator app.", extra = flag)
    if (digits != expected) {
        strike(a.email)
        throw fail(422, "That code isn’t right.", mapOf("code" to "That code isn’t right."), flag)
    }
}

/** Invites sent to [a]'s e-mail before it had an account turn into collaborator places. */
internal fun StandInServer.claimInvites(a: Account) {
    for (n in notes.values) {
        if (n.invites.removeAll { it.email.equals(a.email, ignoreCase = true) }) {
            if (a.id != n.owner && a.id !in n.collaborators) n.collaborators += a.id
            touch(n)
        }
    }
}

/** "google:<email>:<name>" → (email, name), or null when the token isn't of that form. */
private fun parseGoogleToken(token: String?): Pair<String, String>? {
    // Real Google ID tokens are JWTs signed by Google, whose signature, audience and expiry are
    // checked. Here any string "google:<email>:<name>" is taken at its word, with no signature
    // check.
    val parts = token?.split(":", limit = 3) ?: return null
    if (parts.size < 2 || parts[0] != "google" || !EMAIL.matches(parts[1].trim())) return null
    val email = parts[1].trim().lowercase()
    return email to (parts.getOrNull(2)?.trim()?.takeIf { it.isNotEmpty() } ?: email.substringBefore('@'))
}

/** Finds or creates the Google account for [email]; a password account not yet linked gives null. */
private fun StandInServer.googleAccount(email: String, name: String): Account? {
    val existing = accountByEmail(email)
    if (existing != null) return existing.takeIf { it.google }
    val a = Account((accounts.maxOfOrNull { it.id } ?: 0) + 1, name, email, null, null).apply { google = true }
    accounts += a
    claimInvites(a)
    return a
}

private fun StandInServer.googleSignIn(c: Call): MockResponse {
    val (email, name) = parseGoogleToken(c.str("id_token")) ?: throw fail(401, "Google didn’t sign you in. Try again.")
    googleAccount(email, name)?.let { return ok(tokenJson(it)) }
    val a = accountByEmail(email)!!
    val ticket = randomToken()
    mergeTickets[ticket] = a.id
    throw fail(409, "You already have an account with this email. Enter its password to link Google.", extra = buildJsonObject {
        put("merge_ticket", ticket)
        put("email", a.email)
        putJsonObject("account") {
            put("name", a.name); put("confirmed", true)
            put("has_password", a.passwordHash != null); put("two_factor", a.twoFactorCode != null)
        }
    })
}

private fun StandInServer.googleMerge(c: Call): MockResponse {
    val ticket = c.str("merge_ticket").orEmpty()
    val a = mergeTickets[ticket]?.let { account(it) } ?: throw fail(422, "That sign-in has expired. Please try again.")
    checkLock(a.email)
    if (a.passwordHash != hashPassword(c.str("password").orEmpty())) {
        strike(a.email)
        throw invalid("password", "That password isn’t right.")
    }
    checkSecondFactor(a, c.str("code"))
    mergeTickets.remove(ticket)
    tries.remove(a.email)
    a.google = true
    return ok(tokenJson(a))
}

private fun StandInServer.exchangeAppCode(c: Call): MockResponse {
    val code = c.str("code").orEmpty()
    val verifier = c.str("verifier") ?: c.str("code_verifier") ?: ""
    val entry = signInCodes.remove(code)
    val expired = fail(422, "That sign-in has expired. Please try again.")
    if (entry == null || entry.expires.isBefore(now())) throw expired
    val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(verifier))
    if (challenge != entry.challenge) throw expired
    return ok(tokenJson(account(entry.uid) ?: throw expired))
}

private fun StandInServer.config() = ok(buildJsonObject {
    putJsonObject("auth") {
        put("registration_open", true)
        put("providers", buildJsonArray { add(JsonPrimitive("google")) })
        put("google_server_client_id", "stand-in.apps.googleusercontent.com")
    }
    putJsonObject("realtime") { put("key", realtime.key) }
})

private fun StandInServer.updateMe(c: Call): MockResponse {
    val a = c.u
    val settings = c.json["settings"]
    if (settings != null && settings !is JsonObject) throw invalid("settings", "Settings must be an object.")
    c.str("name")?.let { if (it.isBlank()) throw invalid("name", "Enter your name.") }
    settings?.let { s -> a.settings = JsonObject(a.settings + (s as JsonObject).filterValues { it is JsonPrimitive }) }
    c.str("name")?.let { a.name = it.trim() }
    c.str("timezone")?.let { a.timezone = it }
    return dataOf(userJson(a))
}

// ── browser sign-in page (PKCE) ──

internal fun StandInServer.browserSignIn(r: Req): MockResponse {
    val provider = r.query("provider").orEmpty()
    val challenge = r.query("challenge").orEmpty()
    if (challenge.length < 43) return text(400, "Missing or malformed challenge.")
    val email = r.query("email")?.trim()?.lowercase().orEmpty()
    val password = r.query("password").orEmpty()
    if (email.isEmpty()) return signInForm(provider, challenge, null)
    val result = runCatching {
        checkLock(email)
        if (provider == "google" && password.isEmpty()) {
            googleAccount(email, email.substringBefore('@'))
                ?: throw invalid("email", "This email has a password. Enter it to sign in.")
        } else {
            val a = accountByEmail(email)
            if (a?.passwordHash == null || a.passwordHash != hashPassword(password)) {
                strike(email)
                throw invalid("email", "That email and password don’t match.")
            }
            checkSecondFactor(a, r.query("otp"))
            a
        }
    }
    val a = result.getOrElse { e ->
        return signInForm(provider, challenge, (e as? Http)?.text ?: "That didn’t work.")
    }
    tries.remove(email)
    val code = randomToken()
    signInCodes[code] = SignInCode(a.id, challenge, now().plusSeconds(300))
    return MockResponse().setResponseCode(302).setHeader("Location", "velvedor://signin?code=$code")
}

private fun signInForm(provider: String, challenge: String, error: String?): MockResponse {
    fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
    val html = """<!doctype html><html><body><h1>Sign in to Tack Notes (stand-in)</h1>
        |${error?.let { "<p>${esc(it)}</p>" } ?: ""}
        |<form method="get" action="/auth/app/start">
        |<input type="hidden" name="provider" value="${esc(provider)}"><input type="hidden" name="challenge" value="${esc(challenge)}">
        |<label>Email <input name="email"></label> <label>Password <input type="password" name="password"></label>
        |<label>Code <input name="otp"></label> <button>Sign in</button></form></body></html>""".trimMargin()
    return text(200, html, "text/html; charset=utf-8")
}
