package j5

import kotlinx.coroutines.flow.SharingStarted

/** The two plain sharing starts: a eagerly, b lazily. */
object N_2 {
    @JvmField val a = SharingStarted.Eagerly
    @JvmField val b = SharingStarted.Lazily
}
