// The board and settings routes of the second route graph (SingleArgumentCallback kind 4, a copy of AppContent's that nothing
// builds): compile-only.
package screens

import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp

class ScreenContent(val app: TackApp, val navController: navigation.NavControllerState, val scope: kotlinx.coroutines.CoroutineScope, val activity: MainActivity, val state: Any?) : (Any?, Any?) -> Any? {
    constructor(app: TackApp, scope: kotlinx.coroutines.CoroutineScope, activity: MainActivity, navController: navigation.NavControllerState, state: Any?) : this(app, navController, scope, activity, state)

    override fun invoke(composer: Any?, changed: Any?): Any? = throw UnsupportedOperationException("ScreenContent: not in the build")
}

/** The graph's other routes (kind: 0 labels, 1 note, 2 new, 3 new list, 4 history): compile-only. */
class RouteContent(val app: TackApp, val navController: navigation.NavControllerState, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = throw UnsupportedOperationException("RouteContent: not in the build")
}
