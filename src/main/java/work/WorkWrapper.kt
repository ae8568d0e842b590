package work

import androidx.work.impl.model.WorkSpec

/** A work's wrapper in the processor (StateLambda 3): its WorkSpec. */
class WorkWrapper(@JvmField val workSpec: WorkSpec)
