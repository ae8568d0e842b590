package app.widget.session

import kotlinx.coroutines.Job

/** An exclusive run's entry: job the job, value the value made for it. */
class ExclusiveRun(@JvmField val job: Job, @JvmField val value: Any?)
