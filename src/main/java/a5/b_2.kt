package a5

/** A progression of ints (the real IntProgression); its iterator is an a5.c_2. */
open class b_2(@JvmField val real: IntProgression) : Iterable<Int> {
    override fun iterator(): c_2 = c_2(real.iterator())
}
