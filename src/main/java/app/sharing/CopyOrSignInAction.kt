/*
 * Runs one of two actions picked by a mode number that each secondary constructor fixes: copying a
 * link to the clipboard, or starting a browser sign-in. The sign-in path makes a PKCE verifier and
 * saves it in the "signin" preferences before opening the start URL. Only the SHA-256 challenge of
 * the verifier goes into that URL.
 */
package app.sharing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.velvedor.app.TackApp
import java.security.MessageDigest
import network.api.ServerRoot
import java.security.SecureRandom

class CopyOrSignInAction(
    private val mode: Int,
    private val app: TackApp,
    private val context: Context,
    private val link: String,
) : Function0<Unit> {
    /**
     * Argument order (context, link, app) selects mode 0, the clipboard copy.
     */
    constructor(
        context: Context,
        link: String,
        app: TackApp,
    ) : this(0, app, context, link)
    /**
     * Argument order (app, context, link) selects mode 1, the sign-in path, where link is sent as
     * the provider name.
     */
    constructor(
        app: TackApp,
        context: Context,
        link: String,
    ) : this(1, app, context, link)

    /**
     * Any mode other than 0 takes the sign-in branch.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard!!.setPrimaryClip(ClipData.newPlainText("Quillpad link", link))
                // Android 13+ shows its own confirmation when the clipboard changes
                if (Build.VERSION.SDK_INT < 33) {
                    // The two nulls are passed through to showMessage as they stand.
                    app.registry.showMessage("Link copied", null, null)
                }
            }
            else -> {
                app.authRepository
                // PKCE: keep the verifier locally, send only its SHA-256 challenge
                val verifier = ByteArray(32)
                SecureRandom().nextBytes(verifier)
                // 32 random bytes encode to 43 URL-safe characters, since NO_PADDING drops the
                // trailing "=", and NO_WRAP keeps the result on one line.
                val encoded = Base64.encodeToString(verifier, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
                // The challenge hashes the encoded verifier text, not the raw bytes, so the
                // 32-byte digest also encodes to 43 characters.
                val challenge = Base64.encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(encoded.toByteArray(Charsets.UTF_8)),
                    Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP,
                )
                val sp = context.getSharedPreferences("signin", Context.MODE_PRIVATE)
                // apply() writes in the background, and a later save overwrites this key, so only
                // the newest verifier is kept.
                sp.edit().putString("verifier", encoded).apply()
                val url = Uri.parse(ServerRoot.url("https://app-host.example/auth/app/start"))
                    .buildUpon()
                    .appendQueryParameter("provider", link)
                    .appendQueryParameter("challenge", challenge)
                    .build()
                // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
