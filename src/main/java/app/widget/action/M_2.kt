package app.widget.action

import kotlin.coroutines.Continuation

/** The block an async image load runs: kind 7 is ActionCoroutine 7 (the loader runs the request). */
class M_2(loader: l3.q_2, request: z3.g_2, completion: Continuation<*>?, kind: Int) : suspend (Any?) -> Any? {
    private val body = ActionCoroutine(kind, loader, request)

    override suspend fun invoke(scope: Any?) = body(scope)
}
