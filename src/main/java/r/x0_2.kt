package r

/** The animation state observer (a library internal): b the lazy snapshot observer, a its change callback. */
object x0_2 {
    @JvmField var a: (Any) -> Unit = {}
    @JvmField var b: Lazy<*> = lazy { o0.w_2(androidx.compose.runtime.snapshots.SnapshotStateObserver { it() }) }
}
