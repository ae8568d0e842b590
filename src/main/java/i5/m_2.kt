package i5

/** A channel result's closed marker (a library internal): a its cause. */
class m_2(@JvmField val a: Throwable?) : n_2()
