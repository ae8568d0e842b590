package items

/** A lazy layout's item provider (GuardedOnceAction 1, a library's internal: nothing builds it): content, key and count. */
class ItemProvider(@JvmField val content: Function3<*, *, *, *>, @JvmField val key: Function1<*, *>, @JvmField val count: Int)
