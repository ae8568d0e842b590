package q3

/** A fetch's result from a source (the real SourceFetchResult). */
typealias i = coil3.fetch.SourceFetchResult
