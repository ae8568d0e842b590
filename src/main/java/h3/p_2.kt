package h3

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec

/** WorkManager's WorkSpec: h, i, j are its interval, flex and constraints; y its log tag. */
class p_2(@JvmField val spec: WorkSpec) {
    val c get() = spec.id
    var h by spec::intervalDuration
    var i by spec::flexDuration
    var j by spec::constraints

    companion object {
        @JvmField val y: String = Logger.tagWithPrefix("WorkSpec")
    }

    /** Its state: a() whether it's finished. */
    @JvmField val b = State(spec)

    class State(private val spec: WorkSpec) {
        fun a() = spec.state.isFinished
    }
}
