package app.repository

import com.velvedor.app.data.remote.MergeRequired

/**
 * SignInResult carrying the MergeRequired data the server returned.
 */
data class NeedsMerge(

    val merge: MergeRequired,

) : SignInResult
