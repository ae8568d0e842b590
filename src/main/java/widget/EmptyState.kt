// The widget's hint in place of its notes (ScreenLambda2 3: the text and a gap); a tap on it opens the app.
package widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.ui.notes.ScreenLambda2
import com.velvedor.app.MainActivity
import compose.call
import compose.files

object EmptyState {
    @JvmStatic
    fun message(text: String, context: Context, composer: Composer, changed: Int) = composer.call {
        val open = actionStartActivity(Intent(context, MainActivity::class.java))
        Column(GlanceModifier.fillMaxWidth().padding(vertical = 8.dp).clickable(open)) {
            files { ScreenLambda2(3, text).invoke(this, it, 0) }
        }
    }
}
