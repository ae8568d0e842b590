package app.ui.notes

import android.os.Bundle
import androidx.navigation.NavDestination

/** Density.roundToPx of a dp value, as the staggered grid's slots (ScreenLambda3 kind 8) read it. */
internal fun androidx.compose.ui.unit.Density.roundDpToPx(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()

/** The destination's arguments with its defaults added, for arguments held untyped (SwitchFunction's navigateEntry). */
internal fun NavDestination.addInDefaultArgs(arguments: Any?): Bundle? = addInDefaultArgs(arguments as Bundle?)
