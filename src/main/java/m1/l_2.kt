package m1

/** IntSize (packed): a = equals, which compares the packed values. */
object l_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
