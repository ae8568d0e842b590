package util

/** A read-only copy of the map. */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = toMap()
