package geometry

import w0.c_2
import geometry.D_2

/**
 * Holds a single [c_2] value; equality and hash code follow that value.
 */
class ValueHolder(val value: c_2) : D_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueHolder) return false
        return value == other.value
    }

    /**
     * The hash follows the held value, so holders that are equal also hash alike.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun n(): c_2 = value
}
