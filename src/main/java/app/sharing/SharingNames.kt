package app.sharing

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Library members under their field letters, as these files read them.

/** bodyLarge (Typography's 10th style). */
internal val Typography.j: TextStyle get() = bodyLarge

/** bodySmall (Typography's 12th style). */
internal val Typography.l: TextStyle get() = bodySmall

internal val FontWeight.Companion.m: FontWeight get() = Medium
