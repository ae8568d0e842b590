// A stand-in for Google's sign-in under Robolectric (not a part of the app): see the class comment below.
package stubs

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The stand-in for Google's sign-in (robolectric.properties registers it): the framework's CredentialManager, which
 * has no provider under Robolectric, answers with a Google ID token in the stand-in server's convention,
 * "google:<email>:<name>", for the account in the system property "velvedor.google" ("email" or "email:name").
 * Without that property there is no Google account on the phone: no credential.
 */
@Implements(CredentialManager::class, minSdk = 34)
class GoogleSignInStandIn {
    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val account = System.getProperty("velvedor.google")
        executor.execute {
            if (account == null) {
                callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account"))
            } else {
                val token = GoogleIdTokenCredential.Builder().setId(account.substringBefore(':')).setIdToken("google:$account").build()
                callback.onResult(GetCredentialResponse(Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, token.data)))
            }
        }
    }
}
