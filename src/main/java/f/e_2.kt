package f

import androidx.activity.result.ActivityResultLauncher

/** An activity result launcher (the real one): Y unregisters it. */
class e_2(@JvmField val real: ActivityResultLauncher<*>) {
    fun Y() = real.unregister()
}
