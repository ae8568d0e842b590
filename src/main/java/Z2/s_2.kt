package Z2

import android.content.Context
import androidx.work.Tracer
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.SerialExecutor

/** WorkManagerImpl: o.m is its configuration's tracer, q.f its serial task executor. */
class s_2(@JvmField val a: WorkManagerImpl) {
    @JvmField val o = Config(a.configuration.tracer)
    @JvmField val q = Tasks(a.workTaskExecutor.serialTaskExecutor)

    class Config(@JvmField val m: Tracer)
    class Tasks(@JvmField val f: SerialExecutor)

    companion object {
        @JvmStatic fun O(context: Context) = s_2(WorkManagerImpl.getInstance(context))
    }
}
