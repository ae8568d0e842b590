package work

import androidx.work.impl.model.WorkSpec

/** A foreground updater (a library internal): its task executor (with the serial one). */
abstract class ForegroundUpdater {
    abstract val taskExecutor: Executors

    class Executors(@JvmField val serialTaskExecutor: Any?)

    /** StateLambda 3: the processor, the WorkSpec store (workSpec one by id). */
    @JvmField var processor: ProcessorState? = null
    @JvmField var workSpecs: Specs? = null

    interface Specs {
        fun workSpec(id: String): WorkSpec?
    }
}
