// The setup files' content slot: one composable body taking its scope and two unused arguments.
package app.setup

import androidx.compose.runtime.Composable

interface ContentLambda {
    @Composable
    fun invoke(column: Any?, unused: Any?, composer: Any?)
}
