package app.repository

import com.velvedor.app.data.remote.MergeRequired

/** The outcome of a sign-in; AuthRepository builds it through the companion. */
sealed interface SignInResult {
    companion object {
        val Success: SignInResult get() = Succeeded
        val Cancelled: SignInResult get() = SignInCancelled
        fun Failed(message: String): SignInResult = app.repository.Failed(message)
        fun NeedsMerge(merge: MergeRequired): SignInResult = app.repository.NeedsMerge(merge)
        fun NeedsTwoFactor(message: String?): SignInResult = TwoFactorNeeded(message)
    }
}

object Succeeded : SignInResult

object SignInCancelled : SignInResult

/** The account has two-step sign-in: a code is needed; [message] tells why the last one failed. */
data class TwoFactorNeeded(val message: String?) : SignInResult
