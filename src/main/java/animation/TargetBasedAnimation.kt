package animation

/** A target-based animation (StateLambda 4): from start to end with spec a and converter b; a library internal. */
class TargetBasedAnimation(@JvmField val a: androidx.compose.animation.core.AnimationSpec<*>, @JvmField val b: Any?, @JvmField val start: Any?, @JvmField val end: Any?, velocity: Any?) : app.ui.TransitionAnimationState.Animation {
    override val targetValue: Any? get() = end
    override fun getValueFromNanos(playTimeNanos: Long): Any? = throw UnsupportedOperationException("TargetBasedAnimation: a library internal the code doesn't give")
    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean = throw UnsupportedOperationException("TargetBasedAnimation: a library internal the code doesn't give")
}
