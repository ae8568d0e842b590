package collectors

import app.tasks.TaskCoroutine
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp

/**
 * Collectors: kind 4 signs out (TaskCoroutine 5: the session cleared, the socket closed, back to sign-in) on each
 * auth event (a token the server refused), from WidgetCoroutine 21's app, activity and signed-in state; kinds 0
 * (Room's table observer) and 2 (a snapshot observer) are library internals the code doesn't give.
 */
class FlowCollectors(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind != 4) throw UnsupportedOperationException("FlowCollectors $kind: a library internal the code doesn't give")
        TaskCoroutine(5, b as TackApp, c as MainActivity, d).invokeSuspend(a)
    }
}
