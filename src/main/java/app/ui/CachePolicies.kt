package app.ui

/** When a paging cache refreshes. */
interface CachePolicy

/** The policy that always refreshes. */
object AlwaysRefresh : CachePolicy

/** Where a paging cache is made. */
interface CacheScope

/** A cache of pages of items. */
interface PagingCache

/** Makes a paging cache in a scope. */
interface CachePolicyFactory {
    fun create(scope: CacheScope): PagingCache
}
