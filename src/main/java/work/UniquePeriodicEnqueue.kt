package work

import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl

/** WorkManager's enqueueUniquelyNamedPeriodic block for the unique work "updates" (the library's own lambda). */
@Suppress("UNCHECKED_CAST")
class UniquePeriodicEnqueue(workManager: WorkManagerImpl, request: WorkRequest) : () -> Unit by (
    Class.forName("androidx.work.impl.WorkerUpdater\$enqueueUniquelyNamedPeriodic\$1").declaredConstructors[0]
        .apply { isAccessible = true }.newInstance(workManager, "updates", request) as () -> Unit
)
