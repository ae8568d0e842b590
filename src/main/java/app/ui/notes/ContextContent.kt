// A composable lambda over a context; ScreenLambda 3 gives kind 1: the widget's header row (ScreenLambda2 1).
package app.ui.notes

import android.content.Context

class ContextContent(val kind: Int, val context: Context) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = ScreenLambda2(1, context).invoke(null, composer, changed)
}
