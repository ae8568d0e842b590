package Q0

/** A library-internal collector (ActionCoroutine 3: into a producer) that the code doesn't give. */
class Y0_2(val kind: Int, val target: Any?) : j5.j_2 {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("Y0_2 $kind: a library internal the code doesn't give")
}
