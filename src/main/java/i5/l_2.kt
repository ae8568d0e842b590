package i5

/** A channel (a library internal's): h receives. */
fun interface l_2 {
    suspend fun h(): Any?
}
