// The widget's tick action: marks one checklist item checked through the repository, syncs, then redraws the widget.
package com.velvedor.app.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.repository.SetChecklistItemChecked
import com.velvedor.app.TackApp
import notewidget.NotesWidgetUpdaterStub

class TickItem : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val app = context.applicationContext as TackApp
        SetChecklistItemChecked(app.noteRepository, parameters[noteIdKey] ?: return, parameters[itemIdKey] ?: return)
        // The widget reads the local notes, which take the edit once it is sent.
        app.noteRepository.syncNow()
        NotesWidgetUpdaterStub().update(context, glanceId)
    }

    companion object {
        val noteIdKey = ActionParameters.Key<String>("noteId")
        val itemIdKey = ActionParameters.Key<String>("itemId")
    }
}
