/*
 * Places widget id 1, bound to NotesWidgetReceiver, on the AppWidgetManager shadow, then sends the
 * update broadcast a launcher would send. The widget's views are read back by polling getViewFor,
 * laying them out at 800 by 800 and flattening the tree, until a TextView shows the wanted text.
 * NotesWidgetUpdateTest builds an instance of this class and calls these same helpers. When signed
 * out, only the title and the hint show, and clicking New note must start an activity with the
 * NEW_NOTE action.
 */
package com.velvedor.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvedor.app.TackApp
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import java.time.Duration

/**
 * Placed as a launcher places it, the widget renders from its layouts: signed out, the hint; New note asks MainActivity
 * for a new note.
 */
@RunWith(RobolectricTestRunner::class)
class NotesWidgetReceiverTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    val app = RuntimeEnvironment.getApplication() as TackApp
    val widgets = shadowOf(AppWidgetManager.getInstance(app))
    val hint = "Sign in to Quill Board to see your notes here."

    fun place() {
        // Has the shadow rebuild the views on every update instead of applying changes to the old
        // ones.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val receiver = ComponentName(app, NotesWidgetReceiver::class.java)
        widgets.addBoundWidget(1, AppWidgetProviderInfo().apply { provider = receiver })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
    }

    /** The widget's views once its texts show [text] (or after [testing.WAIT_LIMIT_MS]). */
    fun viewsShowing(text: String): List<View> {
        var views = emptyList<View>()
        val until = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        while (System.currentTimeMillis() < until) {
            // When getViewFor returns null, orEmpty leaves the list empty and the loop keeps
            // waiting.
            views = widgets.getViewFor(1)?.apply { measure(800, 800); layout(0, 0, 800, 800) }?.let(::all).orEmpty()
            if (views.any { (it as? TextView)?.text?.toString() == text }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return views
    }

    fun texts(views: List<View>) = views.mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun placedSignedOutItShowsTheHintAndNewNoteOpensTheApp() {
        place()
        val views = viewsShowing(hint)
        assertEquals(listOf("Tack Notes", hint), texts(views))
        var button: View? = views.first { it.contentDescription == "New note" }
        // Climbs from the described view to the nearest view that has a click listener, the view
        // itself included, because performClick fires only a listener set on the view it is called
        // on.
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View
        button!!.performClick()
        assertEquals("com.velvedor.app.NEW_NOTE", shadowOf(app).nextStartedActivity.action)
    }

    /**
     * Pre-order: a view comes first, then each child's subtree in index order, so texts come out
     * in tree order.
     */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } }).orEmpty()
}
