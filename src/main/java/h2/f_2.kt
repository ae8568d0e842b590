// The widget's tick action (actionRunCallback<TickItem>(parameters)).
package h2

import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.actionRunCallback
import com.velvedor.app.widget.TickItem

fun f_2(parameters: ActionParameters): Action = actionRunCallback<TickItem>(parameters)
