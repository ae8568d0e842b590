package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.text.AnnotatedString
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

/**
 * How long, in real time, a test waits for what it checks: room for a loaded two-core machine. Every wait ends as soon
 * as its check holds, so the ceiling costs nothing when things go well.
 */
const val WAIT_LIMIT_MS = 60_000L

/** A composed screen as the tests read it: its nodes, the words they show, and waiting for it to change. */
class Board(val root: ViewRootForTest) {
    fun all(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap(::all)

    /** The texts and content descriptions shown under [node]. */
    fun words(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<String> = all(node).flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } +
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    /** Runs the app's frames, measuring (lazy lists compose their items then), until [check] holds or [WAIT_LIMIT_MS] pass. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun waitFor(check: () -> Boolean) {
        val until = System.currentTimeMillis() + WAIT_LIMIT_MS
        while (!check() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            root.measureAndLayoutForTest()
        }
    }

    /** Runs the action [key] of the first node that has it and shows [word]. */
    fun act(key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>, word: String) =
        all().first { it.config.getOrNull(key) != null && word in words(it) }.config[key].action!!()

    /** Clicks the first node that shows [word] and can be clicked. */
    fun tap(word: String) = (all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && word in words(it) }
        ?: throw AssertionError("no $word in ${words()}")).config[SemanticsActions.OnClick].action!!()

    /** Types [text] into the first field that shows [label]. */
    fun type(label: String, text: String) = all().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in words(it) }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /** Clicks what shows [word] in the topmost window showing it, once one does. */
    fun click(word: String) {
        waitFor { shown(word) }
        val window = windows().last { word in it.words() }
        window.all().first { it.config.getOrNull(SemanticsActions.OnClick) != null && word in window.words(it) }.config[SemanticsActions.OnClick].action!!()
    }

    companion object {
        /** The topmost window (a sheet or menu above the activity) and its board. */
        fun top(): Board {
            fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return Board(find(ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last())!!)
        }

        /** The board of [activity]'s composed content. */
        fun of(activity: android.app.Activity) =
            Board((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)

        /** The app's shown windows (the activity, then popups and dialogs), each composed root as a board. */
        fun windows(): List<Board> {
            fun roots(view: View): List<ViewRootForTest> = when (view) {
                is ViewRootForTest -> listOf(view)
                is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
                else -> emptyList()
            }
            return ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }.flatMap(::roots).map(::Board)
        }

        fun shown(word: String) = windows().any { word in it.words() }

        /** The note editor (editor.NoteScreen) on note [id] (null: a new note) in a new activity, and its board. */
        fun editor(app: TackApp, id: String?, onOpenNote: (String) -> Unit = {}, isList: Boolean = false): Pair<ComponentActivity, Board> {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { NoteScreen(app, id, isList, onOpenNote = onOpenNote, onBack = {}) }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val board = of(activity)
            board.waitFor { "Attach" in board.words() }
            return activity to board
        }

        /** The signed-in screens (AppNavHost, starting on the notes list) in a new activity, and their board. */
        fun open(app: TackApp): Pair<ComponentActivity, Board> {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
            return activity to of(activity)
        }
    }
}
