/*
 * Holds paging-cache settings that compare by value over all three fields, and passes them
 * unchanged to a new CacheImpl on each create call.
 */
package app.ui

import cache.CacheImpl

class CacheSpec(
    val itemsPerPage: Int = 300,
    val threshold: Int = 0,
    val policy: CachePolicy = AlwaysRefresh
) : CachePolicyFactory {

    override fun equals(other: Any?): Boolean =
        other is CacheSpec &&
            other.itemsPerPage == itemsPerPage &&
            other.threshold == threshold &&
            other.policy == policy

    override fun hashCode(): Int = (policy.hashCode() + itemsPerPage * 31) * 31 + threshold

    override fun create(scope: CacheScope): PagingCache =
        CacheImpl(itemsPerPage, threshold, policy)
}
