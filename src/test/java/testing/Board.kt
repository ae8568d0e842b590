package testing

import android.os.Looper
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
}
