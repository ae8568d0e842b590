package t

import android.view.ViewConfiguration

/** The press indication's delay: a, the tap timeout in milliseconds. */
object r_2 {
    @JvmField val a: Long = ViewConfiguration.getTapTimeout().toLong()
}
