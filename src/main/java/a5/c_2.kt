package a5

/** The iterator of an a5.b_2 over the real one; h: whether it has a next value. */
class c_2(private val real: IntIterator) : IntIterator() {
    @JvmField var h: Boolean = real.hasNext()

    override fun hasNext(): Boolean = h

    override fun nextInt(): Int = real.nextInt().also { h = real.hasNext() }
}
