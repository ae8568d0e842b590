package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.navigation.compose.rememberNavController
import com.velvedor.app.TackApp
import common.SyncHandler
import nav.AppNavHost
import org.robolectric.Robolectric
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import editor.NoteScreen

/** A composed screen as the tests read it: its nodes, the words they show, and waiting for it to change. */
class Board(val root: ViewRootForTest) {
    fun all(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap(::all)

    /** The texts and content descriptions shown under [node]. */
    fun words(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<String> = all(node).flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Runs the app's frames, measuring (lazy lists compose their items then), until [check] holds or 10 s pass. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            root.measureAndLayoutForTest()
        }
    }

    /** Runs the action [key] of the first node that has it and shows [word]. */
    fun act(key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, word: String) =
        all().first { it.config.getOrNull(key) != null && word in words(it) }.config[key].action!!()

    /** Clicks what shows [word] in the topmost window showing it, once one does. */
    fun click(word: String) {
        waitFor { shown(word) }
        val window = windows().last { word in it.words() }
        window.all().first { it.config.getOrNull(SemanticsActions.OnClick) != null && word in window.words(it) }.config[SemanticsActions.OnClick].action!!()
    }

    companion object {
        /** The app's windows (the activity, then popups and dialogs) as boards. */
        fun windows(): List<Board> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .filter { it.isShown }.flatMap { views(it) }.map(::Board)

        private fun views(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun shown(word: String) = windows().any { word in it.words() }

        /** The note editor (editor.NoteScreen) on note [id] (null: a new note) in a new activity, and its board. */
        fun editor(app: TackApp, id: String?): Pair<ComponentActivity, Board> {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { NoteScreen(app, id, onBack = {}) }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val board = Board(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest)
            board.waitFor { "Attach" in board.words() }
            return activity to board
        }

        /** The signed-in screens (AppNavHost, starting on the notes list) in a new activity, and their board. */
        fun open(app: TackApp): Pair<ComponentActivity, Board> {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
            return activity to Board(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest)
        }
    }
}
