package app.repository

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.velvedor.app.data.remote.ApiProblem
import com.velvedor.app.data.remote.AppCodeRequest
import com.velvedor.app.data.remote.MergeConfirm
import com.velvedor.app.data.remote.RegisterRequest
import com.velvedor.app.data.remote.GoogleRequest
import com.velvedor.app.data.remote.MergeRequired
import com.velvedor.app.data.remote.TokenRequest
import com.velvedor.app.data.remote.TokenResponse
import network.api.ApiJson
import network.api.NoteApi
import retrofit2.Response
import java.io.IOException
import java.util.TimeZone

/**
 * Signs the user in with email/password or Google, saves the session and syncs
 * the notes afterwards.
 */
class AuthRepository(
    private val api: NoteApi,
    val session: SessionStore,
    private val notes: NoteRepository,
) {
    /**
     * Signs the user in and syncs their notes. [request] performs the token call.
     */
    suspend fun signInWith(request: suspend () -> Response<TokenResponse>): SignInResult =
        try {
            // A non-2xx response has a null body and carries its payload in errorBody, so both are
            // read up front.
            val outcome = request()
            val tokenResponse = outcome.body()
            val errorBody = outcome.errorBody()
            if (outcome.isSuccessful && tokenResponse != null) {
                session.save(tokenResponse.token, tokenResponse.user)
                notes.sync()
                SignInResult.Success
            } else if (outcome.code() == 409) {
                // A ResponseBody can be consumed only once, so each branch calls string() at most
                // once.
                val mergeError = errorBody?.string()?.let {
                    // Malformed or unexpected JSON becomes null rather than throwing.
                    runCatching { ApiJson.json.decodeFromString(MergeRequired.serializer(), it) }.getOrNull()
                }
                if (mergeError != null) SignInResult.NeedsMerge(mergeError)
                else SignInResult.Failed("Something went wrong. Try again.")
            } else {
                val problem = errorBody?.string()?.let {
                    runCatching { ApiJson.json.decodeFromString(ApiProblem.serializer(), it) }.getOrNull()
                }
                // The first field error wins over the general message.
                val message = problem?.errors?.values?.flatten()?.firstOrNull() ?: problem?.message
                // The two-factor flag is checked before falling back to a plain failure, whatever
                // the status code.
                if (problem != null && problem.twoFactorRequired) SignInResult.NeedsTwoFactor(message)
                else SignInResult.Failed(message ?: "Something went wrong. Try again.")
            }
        } catch (e: IOException) {
            SignInResult.Failed("Couldn’t reach Tack Notes. Check your connection.")
        }

    /** Email + password + device name; [twoFactorCode] answers a two-factor prompt, only its digits are sent. */
    suspend fun signInWithEmail(email: String, password: String, twoFactorCode: String? = null): SignInResult =
        try {
            val outcome = api.requestToken(
                TokenRequest(
                    emailAddress = email.trim(),
                    password = password,
                    deviceName = deviceName,
                    twoFactorCode = twoFactorCode?.takeIf { it.isNotBlank() }?.filter { it.isDigit() },
                ),
            )
            val tokenResponse = outcome.body()
            if (outcome.isSuccessful && tokenResponse != null) {
                session.save(tokenResponse.token, tokenResponse.user)
                notes.sync()
                SignInResult.Success
            } else {
                val problem = outcome.errorBody()?.string()?.let {
                    runCatching { ApiJson.json.decodeFromString(ApiProblem.serializer(), it) }.getOrNull()
                }
                // The first field error wins over the general message.
                val message = problem?.errors?.values?.flatten()?.firstOrNull() ?: problem?.message
                // The two-factor check comes before the 429 check, so a two-factor prompt is never
                // reported as rate limiting.
                if (problem != null && problem.twoFactorRequired) {
                    // Only show an error when a code was actually entered.
                    SignInResult.NeedsTwoFactor(if (!twoFactorCode.isNullOrBlank()) message else null)
                } else if (outcome.code() == 429) {
                    SignInResult.Failed(message ?: "Too many tries. Wait a minute and try again.")
                } else {
                    SignInResult.Failed(message ?: "That email and password don’t match.")
                }
            }
        } catch (e: IOException) {
            SignInResult.Failed("Couldn’t reach Tack Notes. Check your connection.")
        }

    /**
     * Sign in with a Google account. The credential picker hands back a Google ID
     * token, which is exchanged for a session like the email path.
     */
    suspend fun signInWithGoogle(context: Activity): SignInResult =
        try {
            // The client id comes from the server on each attempt. A missing id stops before the
            // picker opens, and a network error here is caught as IOException below.
            val config = api.getConfig()
            val webClientId = config.auth.googleClientId
                ?: return SignInResult.Failed("Google sign-in isn’t available right now.")

            val credentialManager = CredentialManager.create(context)
            val googleOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(webClientId)
                .setNonce(null)
                .build()
            val result = credentialManager.getCredential(
                context = context,
                request = GetCredentialRequest.Builder().addCredentialOption(googleOption).build(),
            )

            // Any credential other than a Google ID token counts as a failure.
            val cred = result.credential
            val googleIdToken = if (
                cred is CustomCredential &&
                cred.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                GoogleIdTokenCredential.createFrom(cred.data).idToken
            } else {
                return SignInResult.Failed("Google didn’t sign you in. Try again.")
            }

            // Reusing signInWith gives the Google path the same 409 merge and two-factor handling.
            signInWith {
                api.loginWithGoogle(
                    GoogleRequest(
                        idToken = googleIdToken,
                        deviceName = deviceName,
                    ),
                )
            }
        } catch (e: GetCredentialCancellationException) {
            // This is caught before GetCredentialException, which it extends, so a dismissed
            // picker isn't reported as an error.
            SignInResult.Cancelled
        } catch (e: GetCredentialException) {
            Log.w("TackAuth", "Google sign-in: ${e.type} ${e.message}")
            SignInResult.Failed(
                "Google sign-in didn’t work on this phone. Sign in with your email " +
                    "instead, or try again.",
            )
        } catch (e: IOException) {
            SignInResult.Failed("Couldn’t reach Tack Notes. Check your connection.")
        }

    /** [signInWithGoogle], under the name SignInEffect calls it. */
    suspend fun signIn(context: Activity): SignInResult = signInWithGoogle(context)

    /** [signInWith], under the name the browser sign-in calls it. */
    suspend fun execute(request: suspend () -> Response<TokenResponse>): SignInResult = signInWith(request)

    /** Creates an account and signs it in. */
    suspend fun register(name: String, email: String, password: String): SignInResult =
        signInWith(registerRequest(name, email, password))

    /** The token call of [register], for the sign-in screen to hand to [signInWith]. */
    fun registerRequest(name: String, email: String, password: String): suspend () -> Response<TokenResponse> =
        { api.register(RegisterRequest(name.trim(), email.trim(), password, TimeZone.getDefault().id, deviceName)) }

    /** Browser sign-in (PKCE): exchanges the one-time [code] with the [verifier] of its challenge. */
    suspend fun execute(code: String, verifier: String): SignInResult =
        signInWith(appCodeRequest(code, verifier))

    /** The token call of [execute] (code, verifier), as WidgetCoroutine 22 hands it to [execute]. */
    fun appCodeRequest(code: String, verifier: String): suspend () -> Response<TokenResponse> =
        { api.exchangeAppCode(AppCodeRequest(code, verifier)) }

    /** Links the Google sign-in to the existing account of the merge [ticket]. */
    suspend fun confirmMerge(ticket: String, password: String?, code: String?): SignInResult =
        signInWith { api.confirmGoogleMerge(MergeConfirm(ticket, deviceName, password, code)) }

    /** A readable name for this device, sent with each token request. */
    private val deviceName: String = listOfNotNull(
        Build.MANUFACTURER.replaceFirstChar { it.uppercase() },
        Build.MODEL,
    ).distinct().joinToString(" ")
}
