package g5

/** A handle that a coroutine finishes with (a library internal): a disposes it. */
fun interface O_2 {
    fun a()
}
