package app.update.install

import G2.H_2

import Y2.B_2
import Y2.F_2
import Y2.u_2
import Y2.v_2

import Z2.s_2
import Z2.x_2

import android.content.Context

import com.velvedor.app.update.UpdateWorker

import h3.p_2

import java.util.concurrent.TimeUnit

object UpdateScheduler {

    @JvmStatic
    fun enqueue(context: Context) {
        val unit = TimeUnit.HOURS
        val builder = v_2(UpdateWorker::class.java, 1)
        val spec = builder.c
        // Six hours is 21,600,000 ms, far above the 900,000 ms minimum, so none of the clamping
        // messages below fire for this value.
        var flex = unit.toMillis(6L)
        val tag = p_2.y
        val minInterval = 900000L
        // Interval and flex are both six hours, clamped to the work manager's limits
        if (flex < 900000L) {
            u_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        val interval = if (flex < 900000L) 900000L else flex
        if (flex < 900000L) {
            flex = 900000L
        }
        if (interval < 900000L) {
            u_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        spec.h = if (interval >= 900000L) interval else minInterval
        if (flex < 300000L) {
            u_2.e().h(tag, "Flex duration lesser than minimum allowed value; Changed to 300000")
        }
        if (flex > spec.h) {
            u_2.e().h(tag, "Flex duration greater than interval duration; Changed to " + interval)
        }
        // Flex is clamped into 300,000 ms up to the interval; with six hours for both it stays
        // 21,600,000.
        spec.i = F_2.n(flex, 300000L, spec.h)
        val triggerSet = LinkedHashSet<Any?>()
        val networkRequest = i3.f_2(null)
        val triggers = triggerSet.toSet()
        val constraints = Y2.d_2(networkRequest, 2, false, false, false, false, -1L, -1L, triggers)
        builder.c.j = constraints
        val request = builder.a() as B_2
        val workManager = s_2.O(context)
        val tracer = workManager.o.m
        // The unique name becomes "enqueueUniquePeriodic_updates" and is passed to the tracer with
        // the enqueue operation.
        val name = "enqueueUniquePeriodic_" + "updates"
        val executor = workManager.q.f as H_2
        h3.f_2.r(tracer, name, executor, x_2(workManager, request))
    }
}
