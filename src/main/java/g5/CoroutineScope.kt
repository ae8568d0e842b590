package g5

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** launch with the default context and start. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)
