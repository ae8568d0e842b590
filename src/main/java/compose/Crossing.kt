/*
 * The one Compose crossing. The files' composable code is written as plain functions that take the Composer and the
 * changed flags, as Compose's compiled code does; everything that passes between the two goes through here:
 *
 *  - composable(lambda): a files' composable lambda (a Function2, an compose.ComposableContent or any function of (Composer, changed
 *    flags)) as a real `@Composable () -> Unit`, for a real slot (setContent, MaterialTheme's content …).
 *  - Composer.call(content): a real `@Composable () -> Unit` run on the files' composer. The adapters of composable
 *    functions (compose.material.MaterialText.text = Text, compose.material.MaterialIcon.icon = Icon …) are plain functions that take a Composer and call the real
 *    composable through this. A @Composable () -> Unit is compiled to a Function2<Composer, Int, Unit>, so it is
 *    cast to that and invoked with the composer and changed flags 0 (nothing known: the body runs).
 *  - composable<S>(lambda): a files' composable lambda with a receiver scope (a Function3 of the scope, the
 *    composer and the changed flags, e.g. a button's RowScope content) as a real `@Composable S.() -> Unit`.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** A files' composable lambda as a real composable. */
fun composable(lambda: Function2<Any?, Any?, Any?>): @Composable () -> Unit = {
    lambda.invoke(currentComposer, 0)
}

/** A files' composable lambda with a receiver scope as a real composable with that receiver. */
fun <S> composable(lambda: Function3<Any?, Any?, Any?, Any?>): @Composable S.() -> Unit = {
    lambda.invoke(this, currentComposer, 0)
}

/** Runs a real composable on the files' composer. */
@Suppress("UNCHECKED_CAST")
fun Composer.call(content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(this, 0)
}

/** Runs a files' composable function (one that takes the Composer) from a real composable. */
@Composable
fun <T> files(block: (Composer) -> T): T = block(currentComposer)

/** A real composable as a files' composable lambda. */
fun filesLambda(content: @Composable () -> Unit): compose.ComposableContent =
    compose.ComposableContent(androidx.compose.runtime.internal.composableLambdaInstance(0, true, content))
