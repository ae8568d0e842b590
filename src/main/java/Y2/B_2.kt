package Y2

/** WorkManager's PeriodicWorkRequest. */
typealias B_2 = androidx.work.PeriodicWorkRequest
