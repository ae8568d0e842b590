package G2

/** WorkManager's serial task executor. */
typealias H_2 = androidx.work.impl.utils.taskexecutor.SerialExecutor
