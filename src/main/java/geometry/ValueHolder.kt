package geometry

import androidx.compose.ui.geometry.Rect
import geometry.Graphics

/**
 * Holds a single [Rect] value; equality and hash code follow that value.
 */
class ValueHolder(val value: Rect) : Graphics() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueHolder) return false
        return value == other.value
    }

    /**
     * The hash follows the held value, so holders that are equal also hash alike.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun bounds(): Rect = value
}
