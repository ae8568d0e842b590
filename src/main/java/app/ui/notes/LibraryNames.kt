package app.ui.notes

import androidx.compose.material.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Library members under their field letters, as ButtonLambda reads them.

internal val FontWeight.Companion.m: FontWeight get() = Medium

internal val FontWeight.Companion.l: FontWeight get() = SemiBold

/** button (the 11th of Typography's styles, h1 … overline). */
internal val Typography.k: TextStyle get() = button

/** Modifier.then, as the thumbnail's frame reads it. */
internal fun Modifier.e(other: Modifier): Modifier = then(other)

/** Density.roundToPx of a dp value, as the staggered grid's slots (ScreenLambda3 kind 8) read it. */
internal fun androidx.compose.ui.unit.Density.O(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()
