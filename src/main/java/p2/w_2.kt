package p2

import java.util.concurrent.CancellationException

/** A session's time-out (a library internal): the cancellation with its message. */
class w_2(message: String, val hash: Int) : CancellationException(message)
