/*
 * Maps a kind number to the content of one navigation destination: 0 settings, 1 an existing note,
 * 2 a new note, 3 a new list, and any other value the history screen. Note screens receive
 * NavCallback objects whose kinds decide where copy, history and open-note actions lead.
 * Remembering each one keyed on navController gives the screen the same callback object across
 * recompositions.
 */
package app.share

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velvedor.app.TackApp
import editor.NoteScreen
import history.HistoryScreen
import settings.SettingsScreen

/** Content of each navigation destination; [kind] picks the destination. */
fun NavRoutes(
    app: TackApp,
    navController: NavHostController,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (kind) {
        0 -> {
            SettingsScreen(
                app,
                { navController.popBackStack() },
            )
        }
        1 -> {
            // With no id argument this is null, and NoteScreen gets null just as the new-note
            // routes pass it.
            val noteId = entry.arguments?.getString("id")
            NoteScreen(
                app,
                noteId,
                onCopy = remember(navController) { NavCallback(navController, 0) },
                onHistory = remember(navController) { NavCallback(navController, 1) },
                onOpenNote = remember(navController) { NavCallback(navController, 2) },
                onBack = { navController.popBackStack() },
            )
        }
        2 -> {
            // History uses NavCallback kind 3, which first replaces this id-less editor with
            // note/{id} and then opens history, so back returns to the saved note.
            NoteScreen(
                app,
                null,
                onHistory = remember(navController) { NavCallback(navController, 3) },
                onBack = { navController.popBackStack() },
            )
        }
        3 -> {
            // Differs from kind 2 only by the extra true argument and callback kind 6, which
            // NavCallback handles in its else branch exactly as kind 3.
            NoteScreen(
                app,
                null,
                true,
                onHistory = remember(navController) { NavCallback(navController, 6) },
                onBack = { navController.popBackStack() },
            )
        }
        else -> {
            // A missing id becomes the empty string, because HistoryScreen receives a non-null id
            // here.
            val noteId = entry.arguments?.getString("id") ?: ""
            HistoryScreen(
                app,
                noteId,
                { navController.popBackStack() },
            )
        }
    }
}
