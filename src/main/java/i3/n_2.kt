package i3

/** The foreground updater's log tag: a. */
object n_2 {
    @JvmField val a: String = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable")
}
