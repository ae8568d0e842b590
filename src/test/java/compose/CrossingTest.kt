/*
 * Checks that composable() turns a plain function object, taking a composer and a changed value,
 * into Compose content. It also checks that text emitted by MaterialText.text inside that content
 * reaches the semantics tree. The test builds a bare ComponentActivity, sets that content and runs
 * the main looper. It then searches the text of every semantics node under the Compose root view.
 */
package compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

/** A files' composable lambda calling the Text adapter renders through the crossing. */
@RunWith(RobolectricTestRunner::class)
// TackApp is not in the build yet.
@Config(application = android.app.Application::class)
class CrossingTest {
    /**
     * Collects the Text property of a node and of all its descendants, depth first, so the
     * assertion finds the string wherever it is placed.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun textThroughTheCrossingRenders() {
        val lambda = object : (Any?, Any?) -> Any? {
            override fun invoke(composer: Any?, changed: Any?): Any? {
                // The composer argument is cast to Composer because the lambda's parameters are
                // untyped; the other arguments are passed as written.
                compose.material.MaterialText.text("Hello from the files", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 131070)
                return Unit
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = composable(lambda))
        // Idling the main looper lets the first composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the Compose host, and that host's first child is the
        // ViewRootForTest whose semantics owner is read.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) } as ViewRootForTest
        assertTrue(texts(root.semanticsOwner.unmergedRootSemanticsNode).contains("Hello from the files"))
    }
}
