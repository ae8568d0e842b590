package animation

/** The animation state observer (a library internal): b the lazy snapshot observer, a its change callback. */
object AnimationStateObserver {
    @JvmField var a: (Any) -> Unit = {}
    @JvmField var b: Lazy<*> = lazy { snapshots.StateObserver(androidx.compose.runtime.snapshots.SnapshotStateObserver { it() }) }
}
