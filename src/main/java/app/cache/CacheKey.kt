/*
 * Pairs a string key with a copied extras map, so two keys are equal and share a hash only when
 * both the string and every extras entry match.
 */
package app.cache


class CacheKey(
    val key: String,
    extras: Map<*, *>
){

    /**
     * Copying the constructor map means later changes to the caller's map cannot alter the
     * equality or hash of a key already in use.
     */
    val extras = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (key != other.key) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

}
