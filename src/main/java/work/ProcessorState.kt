package work

import android.content.Context
import android.os.PowerManager
import androidx.work.Logger

/**
 * WorkManager's processor (StateLambda 3): its lock, the work enqueued, the work in the foreground, its wake lock, its
 * context.
 */
class ProcessorState(@JvmField val appContext: Context) {
    @JvmField val lock = Any()
    @JvmField val enqueuedWork = HashMap<String, Any?>()
    @JvmField val foregroundWork = HashMap<String, Any?>()
    @JvmField var foregroundLock: PowerManager.WakeLock? = null

    companion object {
        @JvmField val TAG: String = Logger.tagWithPrefix("Processor")
    }
}
