package compose.ui.platform

/** A library-internal collector (ActionCoroutine 3: into a producer) that the code doesn't give. */
class ProducerCollector(val kind: Int, val target: Any?) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("ProducerCollector $kind: a library internal the code doesn't give")
}
