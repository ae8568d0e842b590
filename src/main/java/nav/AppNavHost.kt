package nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.notes2.notesScreen
import com.velvedor.app.TackApp
import compose.files

/**
 * The signed-in screens: NavHost starting at the notes list, route "board", followed by the routes [builder]
 * registers. A null argument takes NavHost's default.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier?,
    contentAlignment: Alignment?,
    route: String?,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)?,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)?,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?,
    builder: NavGraphBuilder.() -> Unit,
) {
    val app = LocalContext.current.applicationContext as TackApp
    NavHost(
        navController,
        "board",
        modifier ?: Modifier,
        contentAlignment ?: Alignment.TopStart,
        route,
        enterTransition ?: { fadeIn(animationSpec = tween(700)) },
        exitTransition ?: { fadeOut(animationSpec = tween(700)) },
        sizeTransform = sizeTransform,
    ) {
        // The board's callbacks are NavCallback kinds 4 (open a note) and 5 (new note or list) in the twin graph;
        // NavCallback waits for MainActivity, so they navigate directly here.
        composable("board") {
            files {
                notesScreen(
                    app,
                    { id -> navController.navigate("note/$id") },
                    { isList -> navController.navigate(if (isList as Boolean) "newlist" else "new") },
                    { navController.navigate("settings") },
                    { navController.navigate("labels") },
                    {},
                    it,
                    0,
                )
            }
        }
        builder()
    }
}
