package Y2

/** Foreground info (the real ForegroundInfo). */
typealias l_2 = androidx.work.ForegroundInfo
