package Z2

/** A work's wrapper in the processor (StateLambda 3): a_3 its WorkSpec. */
class H_2(@JvmField val a_3: h3.p_2)
