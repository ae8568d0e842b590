package h3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Share

object f_2 {
    /** Icons.Filled.CheckBox (a ticked item). */
    @JvmStatic
    fun k(): ImageVector = Icons.Filled.CheckBox

    /** set + element. */
    @JvmStatic
    fun s(set: Set<*>, element: Any?): Set<Any?> = set + element

    /** Icons.Outlined.Share. */
    @JvmStatic
    fun m(): ImageVector = Icons.Outlined.Share

    /** WorkManager's launchOperation. */
    @JvmStatic @Suppress("INVISIBLE_REFERENCE")
    fun r(tracer: androidx.work.Tracer, label: String, executor: java.util.concurrent.Executor, block: () -> Unit) =
        androidx.work.launchOperation(tracer, label, executor, block)

    /** Glance's session key of a widget id (createUniqueRemoteUiName). */
    @JvmStatic @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun h(appWidgetId: Int): String = androidx.glance.appwidget.createUniqueRemoteUiName(appWidgetId)

    /** context + job. */
    @JvmStatic
    fun v(context: kotlin.coroutines.CoroutineContext, job: kotlinx.coroutines.CompletableJob) = context + job

    /** A saved state that lacks key (a navigation controller's restore, SwitchFunction 6). */
    @JvmStatic
    fun q(key: String): Nothing = throw IllegalArgumentException("No saved state under the key $key")
}
