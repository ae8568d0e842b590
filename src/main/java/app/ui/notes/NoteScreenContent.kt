/*
 * Defines composable lambdas for the notes screens: button labels, a themed snackbar, a Google
 * sign-in button body, revealed content and two list section headers. Each one is stored as a
 * top-level value, so it is created once. It can then be passed wherever its receiver scope is
 * expected.
 */
package app.ui.notes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvedor.app.R
import components.RevealedContent
import components.SectionHeader
import ui.theme.ThemeColors

/**
 * The RowScope receiver matches a button's content slot.
 */
internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text("Save", fontWeight = FontWeight.SemiBold)
}

/**
 * Colors are read from the ThemeColors composition local at composition time, so the snackbar
 * follows the enclosing theme provider. The action text reuses the content color.
 */
internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    val colors = ThemeColors.LocalColors.current
    Snackbar(
        snackbarData = data,
        shape = RoundedCornerShape(14),
        containerColor = colors.containerColor,
        contentColor = colors.contentColor,
        actionColor = colors.contentColor,
    )
}

internal val updateButtonContent: @Composable RowScope.() -> Unit = {
    Text("Update now", fontWeight = FontWeight.SemiBold)
}

/**
 * A null content description leaves the icon out of accessibility, and the label text carries the
 * meaning. The 12 dp spacer separates the icon from the label.
 */
internal val googleButtonContent: @Composable RowScope.() -> Unit = {
    Image(painter = painterResource(R.drawable.ic_google), contentDescription = null)
    Spacer(Modifier.width(12.dp))
    Text("Continue with Google", fontSize = 16.sp, fontWeight = FontWeight.Medium)
}

internal val revealedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    RevealedContent()
}

/**
 * The LazyItemScope receiver lets this lambda be passed directly as item content in a lazy list.
 */
internal val pinnedHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("Pinned")
}

/**
 * Same shape as pinnedHeader, with a different label.
 */
internal val othersHeader: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("Others")
}
