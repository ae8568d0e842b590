package Z2

import androidx.work.WorkRequest

/** WorkManager's enqueueUniquelyNamedPeriodic block for the unique work "updates" (the library's own lambda). */
@Suppress("UNCHECKED_CAST")
class x_2(workManager: s_2, request: WorkRequest) : () -> Unit by (
    Class.forName("androidx.work.impl.WorkerUpdater\$enqueueUniquelyNamedPeriodic\$1").declaredConstructors[0]
        .apply { isAccessible = true }.newInstance(workManager.a, "updates", request) as () -> Unit
)
