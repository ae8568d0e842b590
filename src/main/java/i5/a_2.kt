package i5

/** A buffer's overflow strategy (the real BufferOverflow). */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
