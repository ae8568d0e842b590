package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * A map of objects that can be used to assist in the creation of [X]s.
 * A [Key] is used as the key for retrieving values from this class.
 */
public abstract class CreationExtras {
    /**
     * Backing map that is operated on for all operations, also by subclasses
     */
    public val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    /**
     * Returns the data associated with the given [key].
     *
     * @param [key] used to get the argument
     * @return The value of the using [key]
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    public final override fun equals(other: Any?): Boolean {
        // Equality looks only at the backing map, so two subclasses holding the same entries are
        // equal.
        return other is CreationExtras && extras == other.extras
    }

    /**
     * Uses the same map as equals, so equal instances hash the same.
     */
    public final override fun hashCode(): Int {
        return extras.hashCode()
    }

    public final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
