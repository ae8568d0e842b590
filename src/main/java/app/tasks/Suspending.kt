package app.tasks

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A suspending two-argument function (V4.f_2 with its continuation) called as Kotlin calls one. */
suspend fun V4.f_2.b(first: Any?, second: Any?): Any? = suspendCoroutineUninterceptedOrReturn { b(first, second, it) }
