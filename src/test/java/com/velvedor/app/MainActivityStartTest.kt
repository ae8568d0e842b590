/*
 * Starts MainActivity with no stored session and reads the Compose semantics without Board, going
 * from the host view's ViewRootForTest to the unmerged root node and collecting every Text. The
 * NEW_NOTE intent is handed straight to handleNewItemIntent, and its effect is read from
 * newItemFlow instead of from the screen.
 */
package com.velvedor.app

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** The app as its users start it: TackApp, then MainActivity; a fresh install is at the sign-in gate. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    /**
     * Depth-first, with a node's own texts before its children's; the unmerged tree keeps each
     * text on the node that set it, and a node without Text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    @Test
    fun aFreshInstallOpensOnSignInAndTakesTheNewNoteAction() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        assertTrue(texts(root.semanticsOwner.unmergedRootSemanticsNode).contains("New here? Create an account"))

        activity.handleNewItemIntent(Intent("com.velvedor.app.NEW_NOTE"))
        assertEquals("new", activity.newItemFlow.value)
    }
}
