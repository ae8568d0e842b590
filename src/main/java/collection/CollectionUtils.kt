package collection

import producer.ProducerHolder

/** A producer's current value (SwitchedFunction0 kind 24). */
object CollectionUtils {
    fun currentValue(holder: ProducerHolder): Any? = holder.value
}
