package collection

/** androidx.collection's ArraySet. */
typealias CompactSet<E> = androidx.collection.ArraySet<E>
