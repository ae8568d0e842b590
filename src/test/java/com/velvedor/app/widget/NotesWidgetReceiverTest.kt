package com.velvedor.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import java.time.Duration

/** Placed as a launcher places it, the widget renders from its layouts: signed out, the hint; New note asks MainActivity for a new note. */
@RunWith(RobolectricTestRunner::class)
class NotesWidgetReceiverTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun placedSignedOutItShowsTheHintAndNewNoteOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val receiver = ComponentName(app, NotesWidgetReceiver::class.java)
        widgets.addBoundWidget(1, AppWidgetProviderInfo().apply { provider = receiver })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        val hint = "Sign in to Quill Board to see your notes here."
        var views = emptyList<View>()
        for (i in 1..100) {
            views = widgets.getViewFor(1)?.let(::all).orEmpty()
            if (views.any { (it as? TextView)?.text == hint }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertEquals(listOf("Tack Notes", hint), views.mapNotNull { (it as? TextView)?.text?.toString() })
        var button: View? = views.first { it.contentDescription == "New note" }
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View
        button!!.performClick()
        assertEquals("com.velvedor.app.NEW_NOTE", shadowOf(app).nextStartedActivity.action)
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } }).orEmpty()
}
