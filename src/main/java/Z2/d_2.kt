package Z2

import android.content.Context
import android.os.PowerManager
import androidx.work.Logger

/** WorkManager's processor (StateLambda 3): k its lock, g the work enqueued, f the work in the foreground, a its wake lock, b its context. */
class d_2(@JvmField val b: Context) {
    @JvmField val k = Any()
    @JvmField val g = HashMap<String, Any?>()
    @JvmField val f = HashMap<String, Any?>()
    @JvmField var a: PowerManager.WakeLock? = null

    companion object {
        @JvmField val l: String = Logger.tagWithPrefix("Processor")
    }
}
