package cache

import app.ui.CachePolicy
import app.ui.PagingCache

/** A paging cache of the given page size, prefetch threshold and policy. */
class CacheImpl(val itemsPerPage: Int, val threshold: Int, val policy: CachePolicy) : PagingCache
