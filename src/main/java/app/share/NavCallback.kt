package app.share

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.velvedor.app.MainActivity

/** Navigation callbacks handed to the screens; [kind] picks the target route. */
class NavCallback(private val navController: NavHostController, private val kind: Int) : (Any?) -> Unit {
    /**
     * p1 is cast without checks. Kind 5 needs a Boolean and every other kind a String; a wrong
     * type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val copy = p1 as String
                // Popping first makes the copy replace the current note on the back stack. This
                // path calls navigate directly, not navigateIfResumed.
                navController.popBackStack()
                navController.navigate("note/$copy")
            }
            1 -> {
                val noteId = p1 as String
                MainActivity.navigateIfResumed(navController, "history/$noteId")
            }
            2 -> {
                val noteId = p1 as String
                MainActivity.navigateIfResumed(navController, "note/$noteId")
            }
            3 -> {
                val noteId = p1 as String
                historyOfNew(noteId)
            }
            4 -> {
                val noteId = p1 as String
                MainActivity.navigateIfResumed(navController, "note/$noteId")
            }
            5 -> {
                val isList = p1 as Boolean
                // true opens "newlist", false opens "new".
                MainActivity.navigateIfResumed(navController, if (isList) "newlist" else "new")
            }
            else -> {
                val noteId = p1 as String
                historyOfNew(noteId)
            }
        }
    }

    /**
     * History from a new note's or list's editor (routes new, newlist), as navigateIfResumed: that editor keeps no id
     * once it leaves, so the note stands under the history as note/{id}, where back (or a restore) returns to it.
     */
    private fun historyOfNew(noteId: String) {
        val entry = navController.currentBackStackEntry ?: return
        if (entry.lifecycle.currentState != Lifecycle.State.RESUMED) return
        navController.navigate("note/$noteId") { popUpTo(entry.destination.id) { inclusive = true } }
        navController.navigate("history/$noteId")
    }
}
