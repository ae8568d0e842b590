/*
 * Holds four suspend actions in one class. Each constructor fixes the mode and stores its inputs
 * in the shared target, argument and index fields. Mode 0 scrolls a pager to a wrapped page, mode
 * 1 animates a lazy list to an item, and mode 2 reports a deleted widget. Any other mode flips a
 * label's auto flag and announces the change.
 */
package app.ui.notes

import android.content.Context
import compose.foundation.lazy.LazyListMeasureResult
import compose.foundation.lazy.LazyListScrollScope
import compose.foundation.lazy.LazyListScrollState
import compose.foundation.lazy.LazyListScrolling
import compose.foundation.pager.DefaultPagerState
import notesdb.Label
import com.velvedor.app.TackApp
import com.velvedor.app.widget.NotesWidgetReceiver

/** Several small suspend actions sharing one class; [mode] selects which one runs. */
internal class SuspendActionLambda {
    private val mode: Int
    private val target: Any?
    private val argument: Any?
    private val index: Int

    constructor(pagerState: DefaultPagerState, offset: Int, items: ArrayList<*>) {
        this.mode = 0
        this.target = pagerState
        this.index = offset
        this.argument = items
    }

    constructor(state: LazyListScrollState, itemIndex: Int) {
        this.mode = 1
        this.target = null
        this.argument = state
        this.index = itemIndex
    }

    constructor(receiver: androidx.glance.appwidget.GlanceAppWidgetReceiver, context: Context, appWidgetId: Int) {
        this.mode = 2
        this.target = receiver
        this.argument = context
        this.index = appWidgetId
    }

    constructor(label: Label, app: TackApp) {
        this.mode = 3
        this.target = label
        this.argument = app
        this.index = 0
    }

    suspend operator fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                // For example, with 5 items and offset -1 the page is (5 + -1) % 5 = 4, and with
                // offset 5 it is 10 % 5 = 0. An empty list throws ArithmeticException.
                val items = argument as ArrayList<*>
                // Wraps the offset around the list so it always lands on a valid page
                (target as DefaultPagerState).scrollToPage((items.size + index) % items.size)
            }
            1 -> {
                // Mode 1 expects input to be a ScrollScope. It scrolls to the stored index,
                // passing 100 and the density of the current layout result.
                val state = argument as LazyListScrollState
                LazyListScrolling.animateScrollToItem(LazyListScrollScope(input as androidx.compose.foundation.gestures.ScrollScope, state, 0), index, 100, (state.layoutInfoState.value as LazyListMeasureResult).density)
            }
            2 -> {
                glance.GlanceWidget.deleted((target as NotesWidgetReceiver).widget, argument as Context, index)
            }
            else -> {
                val app = argument as TackApp
                val label = target as Label
                val name = label.name
                // The new value is the opposite of the label's current auto flag.
                val enable = !label.auto
                // A message shows only when setAutoApply returns true. For a label named Work that
                // was not auto, it reads: New notes like these will be labelled “Work”.
                if (app.sessionStore.setAutoApply(label, enable)) {
                    val prefix: String
                    val suffix: String
                    if (enable) {
                        prefix = "New notes like these will be labelled \u201c"
                        suffix = "\u201d"
                    } else {
                        prefix = "\u201c"
                        suffix = "\u201d is no longer added by itself"
                    }
                    app.messages.show(prefix + name + suffix, null, null)
                }
            }
        }
    }
}
