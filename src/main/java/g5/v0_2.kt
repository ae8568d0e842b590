package g5

import kotlinx.coroutines.CompletableJob

/** A job (the real CompletableJob) as Java code holds it. */
class v0_2(@JvmField val real: CompletableJob)
