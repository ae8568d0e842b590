package app.widget.action

import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import e0.call
import e0.s_2

object D_2 {
    /** LifecycleStartEffect(owner, effects), the form without keys (the library refuses it when run). */
    @JvmStatic
    @Suppress("DEPRECATION_ERROR")
    fun d(owner: androidx.lifecycle.u_2, effects: V4.c_2, composer: s_2, changed: Int) =
        composer.call {
            LifecycleStartEffect(lifecycleOwner = owner, effects = { effects.invoke(this) as LifecycleStopOrDisposeEffectResult })
        }
}
