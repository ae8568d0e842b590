package i5

/** A producer scope (the real one). */
typealias v_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
