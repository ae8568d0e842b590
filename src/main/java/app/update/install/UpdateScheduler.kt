/*
 * Schedules UpdateWorker as unique periodic background work that needs a connected network. After
 * the builder is created, the interval and flex are written directly onto its work spec and
 * clamped to the limits named in the warnings. The constraints are then attached, the request is
 * built, and the enqueue runs as a traced operation on the work manager's serial executor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the work spec, NetworkRequestCompat and launchOperation are internal

package app.update.install

import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.NetworkRequestCompat
import androidx.work.launchOperation

import android.content.Context

import com.velvedor.app.update.UpdateWorker

import java.util.concurrent.TimeUnit
import work.UniquePeriodicEnqueue

object UpdateScheduler {

    @JvmStatic
    fun enqueue(context: Context) {
        val unit = TimeUnit.HOURS
        // The 15-minute interval passed here is overwritten below on the spec.
        val builder = PeriodicWorkRequest.Builder(UpdateWorker::class.java, 15, TimeUnit.MINUTES)
        val spec = builder.workSpec
        var flex = unit.toMillis(6L)
        val tag = Logger.tagWithPrefix("WorkSpec")
        val minInterval = 900000L
        // Interval and flex are both six hours, clamped to the work manager's limits
        if (flex < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        val interval = if (flex < 900000L) 900000L else flex
        if (flex < 900000L) {
            flex = 900000L
        }
        if (interval < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        spec.intervalDuration = if (interval >= 900000L) interval else minInterval
        if (flex < 300000L) {
            Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flex > spec.intervalDuration) {
            Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + interval)
        }
        // Six hours is 21,600,000 ms, which is above the 900,000 ms minimum, so the interval stays
        // 21,600,000. Flex is bounded to 300,000..21,600,000 and also stays 21,600,000, so the run
        // window covers the whole period.
        spec.flexDuration = flex.coerceIn(300000L, spec.intervalDuration)
        val triggerSet = LinkedHashSet<Any?>()
        val networkRequest = NetworkRequestCompat(null)
        val triggers = triggerSet.toSet()
        // A connected network is the only requirement set here, and the content URI trigger set is
        // empty.
        val constraints = Constraints(networkRequest, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers as Set<Constraints.ContentUriTrigger>)
        builder.workSpec.constraints = constraints
        val request = builder.build()
        val workManager = WorkManagerImpl.getInstance(context)
        val tracer = workManager.configuration.tracer
        val name = "enqueueUniquePeriodic_" + "updates"
        val executor = workManager.workTaskExecutor.serialTaskExecutor
        launchOperation(tracer, name, executor, UniquePeriodicEnqueue(workManager, request))
    }
}
