@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // RowScopeInstance is internal

package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda: the real ComposableLambda over a files' composable lambda (block takes a Composer and the
 * changed flags). Invoked with a Composer it runs the real one on that composer.
 */
class ComposableContent(@JvmField val real: ComposableLambda) : (Any?, Any?) -> Any? {
    constructor(key: Int, block: Any, tracked: Boolean) : this(block as? ComposableLambda ?: composableLambdaInstance(key, tracked, crossed(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? = real.invoke(composer as Composer, changed as Int)

    companion object {
        /** block as the real composable's compiled form: a lazy item's files' lambda (scope, index) too. */
        @Suppress("UNCHECKED_CAST")
        internal fun crossed(block: Any): Any = when (block) {
            // ButtonLambda is a real composable of one (unread) scope argument: a button's label.
            is app.ui.notes.ButtonLambda -> label(block)
            is app.setup.ButtonLabel -> label(block)
            is lambdas.LazyItemContent -> { scope: Any?, index: Any?, composer: Composer, changed: Int -> block.invoke(scope, index, composer, changed); Unit }
            is Function2<*, *, *> -> composable(block as Function2<Any?, Any?, Any?>)
            else -> block
        }

        private fun label(block: app.ui.notes.ButtonLambda): @androidx.compose.runtime.Composable () -> Unit = { block(Unit) }

        /** A text button's label (its scope unread: Text only). */
        private fun label(block: app.setup.ButtonLabel): @androidx.compose.runtime.Composable () -> Unit =
            { block.renderLabel(androidx.compose.foundation.layout.RowScopeInstance) }
    }
}
