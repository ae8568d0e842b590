package app.repository

import com.velvedor.app.data.remote.MergeRequired

/** The outcome of a sign-in; AuthRepository names it SignInResult and builds it through the companion. */
sealed interface SyncResult {
    companion object {
        val Success: SyncResult get() = Succeeded
        val Cancelled: SyncResult get() = SignInCancelled
        fun Failed(message: String): SyncResult = app.repository.Failed(message)
        fun NeedsMerge(merge: MergeRequired): SyncResult = app.repository.NeedsMerge(merge)
        fun NeedsTwoFactor(message: String?): SyncResult = TwoFactorNeeded(message)
    }
}

typealias SignInResult = SyncResult

object Succeeded : SyncResult

object SignInCancelled : SyncResult

/** The account has two-step sign-in: a code is needed; [message] tells why the last one failed. */
data class TwoFactorNeeded(val message: String?) : SyncResult
