package s1

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The notification manager of a context (NotificationManagerCompat.from): a cancels, cancelAll. */
class i(context: Context) {
    @JvmField val a: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
