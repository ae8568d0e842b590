package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.util.ReflectionHelpers
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.AccessibilityAction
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

    /** Clicks what shows [word] in the topmost window that shows it (a sheet or menu over the screen), once one does. */
    fun click(word: String) {
        waitFor { windows().any { word in it.words() } }
        windows().last { word in it.words() }.act(SemanticsActions.OnClick, word)
    }

    companion object {
        /** The app's windows (the activity, then popups, sheets and dialogs) as boards. */
        fun windows(): List<Board> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .filter { it.isShown }.flatMap(::roots).map(::Board)

        private fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }


        /** The signed-in screens (AppNavHost, starting on the notes list) in a new activity, and their board. */
        fun open(app: TackApp): Pair<ComponentActivity, Board> {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { MaterialTheme { SyncHandler(app); AppNavHost(rememberNavController(), null, null, null, null, null, null) {} } }
            return activity to Board(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest)
        }
    }
}
