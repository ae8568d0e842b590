package q0

import kotlinx.coroutines.Job

/** An exclusive run's entry: a the job, b the value made for it. */
class t_2(@JvmField val a: Job, @JvmField val b: Any?)
