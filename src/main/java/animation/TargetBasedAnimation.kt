package animation

/** A target-based animation (StateLambda 4): from c to d with spec a and converter b; a library internal. */
class TargetBasedAnimation(@JvmField val a: app.ui.D_2, @JvmField val b: Any?, @JvmField val start: Any?, @JvmField val end: Any?, velocity: Any?) : app.ui.E_2.Animation {
    override val c: Any? get() = end
    override fun b(time: Long): Any? = throw UnsupportedOperationException("TargetBasedAnimation: a library internal the code doesn't give")
    override fun g(time: Long): Boolean = throw UnsupportedOperationException("TargetBasedAnimation: a library internal the code doesn't give")
}
