package g3

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

/** WorkManager's foreground dispatcher: a the intent that starts a work in the foreground; o its log tag. */
object a_2 {
    @JvmField val o: String = Logger.tagWithPrefix("SystemFgDispatcher")

    @JvmStatic
    fun a(context: Context, id: h3.j_2, info: ForegroundInfo) = SystemForegroundDispatcher.createStartForegroundIntent(context, WorkGenerationalId(id.a, id.b), info)
}
