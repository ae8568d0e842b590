package app.ui.notes

import androidx.compose.material.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import android.os.Bundle
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

// Library members under their field letters, as ButtonLambda reads them.

internal val FontWeight.Companion.m: FontWeight get() = Medium

internal val FontWeight.Companion.l: FontWeight get() = SemiBold

/** button (the 11th of Typography's styles, h1 … overline). */
internal val Typography.k: TextStyle get() = button

/** Modifier.then, as the thumbnail's frame reads it. */
internal fun Modifier.e(other: Modifier): Modifier = then(other)

/** Density.roundToPx of a dp value, as the staggered grid's slots (ScreenLambda3 kind 8) read it. */
internal fun androidx.compose.ui.unit.Density.O(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()

// Navigation's members as DispatchLambda and SwitchFunction read them: a destination's h its parent graph, g its
// own part, whose a is its id, a(arguments) its arguments with its defaults; a graph's k its nodes' part, whose b is
// the start destination's id and n(id) a node.

internal val NavDestination.h: NavGraph? get() = parent

internal val NavDestination.g: NavDestination get() = this

internal val NavDestination.a: Int get() = id

internal fun NavDestination.a(arguments: Any?): Bundle? = addInDefaultArgs(arguments as Bundle?)

internal val NavGraph.k: NavGraph get() = this

internal val NavGraph.b: Int get() = startDestinationId

internal fun NavGraph.n(id: Int): NavDestination? = findNode(id)

/** The Android composition locals' statics: b the context's (SwitchFunction 21). */
internal object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
