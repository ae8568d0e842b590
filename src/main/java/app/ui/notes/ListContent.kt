// A lazy list's content over a list; ScreenLambda 3 gives kind 12: the widget's notes, a card (ScreenLambda2 2) each.
package app.ui.notes

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.velvedor.app.data.remote.Note
import compose.files

class ListContent(val kind: Int, val items: List<*>, val context: Context) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(items.size, { (items[it] as Note).id.hashCode().toLong() }) { index ->
            Column(GlanceModifier.fillMaxWidth().padding(vertical = 6.dp)) {
                files { ScreenLambda2(2, items[index]).invoke(this, it, 0) }
            }
        }
        return Unit
    }
}
