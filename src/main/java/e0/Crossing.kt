/*
 * The one Compose crossing. The files' composable code takes an e0.s_2 (the real Composer, wrapped) where
 * Compose's compiled code takes a Composer; everything that passes between the two goes through here:
 *
 *  - composable(lambda): a files' composable lambda (a Function2, an m0.d_2 or any function of (e0.s_2, changed
 *    flags)) as a real `@Composable () -> Unit`, for a real slot (setContent, MaterialTheme's content …).
 *  - s_2.call(content): a real `@Composable () -> Unit` run on the files' composer. The adapters of composable
 *    functions (compose.material.MaterialText.text = Text, compose.material.MaterialIcon.icon = Icon …) are plain functions that take an e0.s_2 and call the real
 *    composable through this. A @Composable () -> Unit is compiled to a Function2<Composer, Int, Unit>, so it is
 *    cast to that and invoked with the real composer and changed flags 0 (nothing known: the body runs).
 *  - composable<S>(lambda): a files' composable lambda with a receiver scope (a Function3 of the scope, the files'
 *    composer and the changed flags, e.g. a button's RowScope content) as a real `@Composable S.() -> Unit`.
 */
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** A files' composable lambda as a real composable. */
fun composable(lambda: Function2<Any?, Any?, Any?>): @Composable () -> Unit = {
    lambda.invoke(s_2(currentComposer), 0)
}

/** A files' composable lambda with a receiver scope as a real composable with that receiver. */
fun <S> composable(lambda: Function3<Any?, Any?, Any?, Any?>): @Composable S.() -> Unit = {
    lambda.invoke(this, s_2(currentComposer), 0)
}

/** Runs a real composable on the files' composer. */
@Suppress("UNCHECKED_CAST")
fun s_2.call(content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** Runs a files' composable function (one that takes an e0.s_2) from a real composable. */
@Composable
fun <T> files(block: (s_2) -> T): T = block(s_2(currentComposer))

/** A real composable as a files' composable lambda. */
fun filesLambda(content: @Composable () -> Unit): m0.d_2 =
    m0.d_2(androidx.compose.runtime.internal.composableLambdaInstance(0, true, content))
